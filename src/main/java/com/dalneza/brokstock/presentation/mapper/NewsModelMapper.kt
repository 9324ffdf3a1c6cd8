/*
 * Builds a news view model from an entity. On newer Android versions HTML markup is stripped from
 * the description, and each attached symbol is mapped through the injected symbol mapper. All
 * other fields are copied unchanged.
 */
package com.dalneza.brokstock.presentation.mapper

import android.os.Build
import android.text.Html
import com.dalneza.brokstock.domain.entity.NewsEntity
import com.dalneza.brokstock.domain.entity.SymbolTradingEntity
import com.dalneza.brokstock.presentation.model.NewsModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.utility.Mapper

class NewsModelMapper(
    private val symbolModelMapper: Mapper<SymbolTradingEntity, SymbolTradingModel>
) : Mapper<NewsEntity, NewsModel> {

    override fun map(entity: NewsEntity): NewsModel {
        val description =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                Html.fromHtml(entity.description, Html.FROM_HTML_MODE_COMPACT)
                    .toString()
            } else {
                entity.description
            }

        val date = entity.date
        val title = entity.title
        val tags = entity.tags
        val newsUrl = entity.newsUrl
        val pictureUrl = entity.pictureUrl
        val symbols = mutableListOf<SymbolTradingModel>()
        // A null symbol list leaves the list empty, so the model always gets a non-null list.
        // Symbols keep their original order.
        entity.symbols?.mapTo(symbols) { symbolModelMapper.map(it) }

        return NewsModel(
            date = date,
            title = title,
            description = description,
            tags = tags,
            pictureUrl = pictureUrl,
            newsUrl = newsUrl,
            symbols = symbols
        )
    }
}
