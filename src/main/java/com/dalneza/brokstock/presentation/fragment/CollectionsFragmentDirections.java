/*
 * Two factories build actions that carry a model: one pairs a collection with an int filter id,
 * and the other takes a banner arguments model alone. Both forward their parameters to the action
 * class constructors in order, add null at the end and keep no state between calls.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.CollectionModel;
import com.dalneza.brokstock.presentation.model.MonoBannerArgsModel;
import java.io.Serializable;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class CollectionsFragmentDirections {
  private CollectionsFragmentDirections() {
  }

  /**
   * The filter id passes through unchecked, so zero or a negative value reaches the action
   * unchanged.
   */
  @NonNull
  public static CollectionsFragmentDirections$ActionCollectionsFragmentToCollectionWatchListFragment actionCollectionsFragmentToCollectionWatchListFragment(@NonNull CollectionModel collection, int filterId) {
    return new CollectionsFragmentDirections$ActionCollectionsFragmentToCollectionWatchListFragment(collection, filterId, null);
  }

  @NonNull
  public static CollectionsFragmentDirections$ActionCollectionsFragmentToMonoBanner actionCollectionsFragmentToMonoBanner(@NonNull MonoBannerArgsModel model) {
    return new CollectionsFragmentDirections$ActionCollectionsFragmentToMonoBanner(model, null);
  }
}
