/*
 * Loads pages from the news paging source that NewsPagingSourceFactory builds over NewsRepoImpl,
 * NewsApiService and a LocalServer's Retrofit. The load helper issues a single refresh with a
 * chosen key and a load size of 20. The tests check both the query the server saw and the keys or
 * error in the LoadResult. Successful pages show how page and lastPage in the body decide the
 * neighbour keys, and failing loads show which error code each kind of failure gets.
 */
package com.dalneza.brokstock.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.paging.PagingSource;
import com.dalneza.brokstock.data.LocalServer;
import com.dalneza.brokstock.data.service.NewsApiService;
import com.dalneza.brokstock.domain.MockManager;
import com.dalneza.brokstock.domain.entity.NewsEntity;
import com.dalneza.brokstock.domain.repository.NewsRepo;
import org.junit.Test;

/** News pages through NewsApiService and Retrofit: page keys and the error codes. */
public class NewsPagingSourceTest {

    /**
     * Each call builds a new repository and source; invoke returns the source for the fixed
     * symbol.
     */
    private PagingSource.LoadResult<Integer, NewsEntity> load(LocalServer server, Integer page) throws InterruptedException {
        NewsRepoImpl repo = new NewsRepoImpl(new NewsApiService(server.retrofit(), new MockManager()));
        PagingSource<Integer, NewsEntity> source = new NewsPagingSourceFactory(repo, "AAPL").invoke();
        // A Refresh with the given key, load size 20 and placeholders off; a null key stands for
        // the first load.
        return LocalServer.await((scope, c) -> source.load(new PagingSource.LoadParams.Refresh<>(page, 20, false), c));
    }

    /**
     * Unwraps an Error result to the GetNewsException it carries; any other result or throwable
     * type fails the cast.
     */
    private static int errorCode(PagingSource.LoadResult<Integer, NewsEntity> result) {
        Throwable t = ((PagingSource.LoadResult.Error<Integer, NewsEntity>) result).getThrowable();
        return ((NewsRepo.GetNewsException) t).getError().getCode();
    }

    @Test
    public void middlePageLinksToItsNeighbours() throws Exception {
        try (LocalServer server = new LocalServer(200, "application/json",
                "{\"count\":1,\"page\":2,\"perPage\":20,\"lastPage\":3,\"news\":[]}")) {
            PagingSource.LoadResult.Page<Integer, NewsEntity> page =
                    (PagingSource.LoadResult.Page<Integer, NewsEntity>) load(server, 2);

            // Key 2 is sent as page=2, and perPage equals the load size of 20.
            assertEquals("/v1/news/get-news?symbol=AAPL&page=2&perPage=20", server.seen.get(0).uri);
            // The body says page 2 of lastPage 3, so the next key is 3.
            assertEquals(Integer.valueOf(3), page.getNextKey());
        }
    }

    @Test
    public void lastPageHasNoNextKeyAndFirstLoadStartsAtPageOne() throws Exception {
        try (LocalServer server = new LocalServer(200, "application/json",
                "{\"count\":1,\"page\":1,\"perPage\":20,\"lastPage\":1,\"news\":[]}")) {
            PagingSource.LoadResult.Page<Integer, NewsEntity> page =
                    (PagingSource.LoadResult.Page<Integer, NewsEntity>) load(server, null);

            // A null key is requested as page=1.
            assertEquals("/v1/news/get-news?symbol=AAPL&page=1&perPage=20", server.seen.get(0).uri);
            assertNull(page.getPrevKey());
            // Page 1 of lastPage 1 has no neighbour on either side, so both keys are null.
            assertNull(page.getNextKey());
        }
    }

    @Test
    public void emptyResultAndUnauthorizedMapToTheirCodes() throws Exception {
        try (LocalServer empty = new LocalServer(200, "application/json",
                "{\"count\":0,\"page\":1,\"perPage\":20,\"lastPage\":1,\"news\":[]}");
             LocalServer unauthorized = new LocalServer(401, "application/json", "{}");
             LocalServer failing = new LocalServer(500, "application/json", "{}")) {
            // A 200 with count 0 is an Error with code 2, not an empty page; a 401 gives code 3
            // and a 500 gives code 1.
            assertEquals(2, errorCode(load(empty, null)));
            assertEquals(3, errorCode(load(unauthorized, null)));
            assertEquals(1, errorCode(load(failing, null)));
        }
    }
}
