/*
 * Builds HistoryOperationsViewModel instances for the portfolio operations history. It supplies a
 * resource helper, a portfolio interactor and six mappers, one for each operation kind: refer,
 * deal, payment, commission, gift and dividends. Each mapper converts an entity from the portfolio
 * operations domain package into its matching presentation model. The constructor keeps all eight
 * providers, and create resolves them together.
 */
package com.dalneza.brokstock.presentation.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneza.brokstock.domain.entity.portfolio.operations.CommissionEntity;
import com.dalneza.brokstock.domain.entity.portfolio.operations.DealEntity;
import com.dalneza.brokstock.domain.entity.portfolio.operations.DividendsEntity;
import com.dalneza.brokstock.domain.entity.portfolio.operations.GiftEntity;
import com.dalneza.brokstock.domain.entity.portfolio.operations.PaymentOperationEntity;
import com.dalneza.brokstock.domain.entity.portfolio.operations.ReferEntity;
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor;
import com.dalneza.brokstock.presentation.model.portfilio.operations.CommissionModel;
import com.dalneza.brokstock.presentation.model.portfilio.operations.DealModel;
import com.dalneza.brokstock.presentation.model.portfilio.operations.DividendsModel;
import com.dalneza.brokstock.presentation.model.portfilio.operations.GiftModel;
import com.dalneza.brokstock.presentation.model.portfilio.operations.PaymentOperationModel;
import com.dalneza.brokstock.presentation.model.portfilio.operations.ReferModel;
import com.dalneza.brokstock.presentation.res.ResourceHelper;
import com.dalneza.brokstock.utility.Mapper;

import javax.inject.Provider;

public final class HistoryOperationsViewModel_AssistedFactory implements ViewModelAssistedFactory {
  public final Provider<ResourceHelper> resourceHelper;

  public final Provider<PortfolioInteractor> portfolioInteractor;

  /**
   * The six mapper fields share the raw type Mapper and differ only in their type arguments. Each
   * binding is therefore chosen by the full generic type, not by the field name.
   */
  public final Provider<Mapper<ReferEntity, ReferModel>> referMapper;

  public final Provider<Mapper<DealEntity, DealModel>> dealMapper;

  public final Provider<Mapper<PaymentOperationEntity, PaymentOperationModel>> paymentMapper;

  public final Provider<Mapper<CommissionEntity, CommissionModel>> commissionMapper;

  public final Provider<Mapper<GiftEntity, GiftModel>> giftMapper;

  public final Provider<Mapper<DividendsEntity, DividendsModel>> dividendsMapper;

  public HistoryOperationsViewModel_AssistedFactory(Provider<ResourceHelper> resourceHelper,
      Provider<PortfolioInteractor> portfolioInteractor,
      Provider<Mapper<ReferEntity, ReferModel>> referMapper,
      Provider<Mapper<DealEntity, DealModel>> dealMapper,
      Provider<Mapper<PaymentOperationEntity, PaymentOperationModel>> paymentMapper,
      Provider<Mapper<CommissionEntity, CommissionModel>> commissionMapper,
      Provider<Mapper<GiftEntity, GiftModel>> giftMapper,
      Provider<Mapper<DividendsEntity, DividendsModel>> dividendsMapper) {
    this.resourceHelper = resourceHelper;
    this.portfolioInteractor = portfolioInteractor;
    this.referMapper = referMapper;
    this.dealMapper = dealMapper;
    this.paymentMapper = paymentMapper;
    this.commissionMapper = commissionMapper;
    this.giftMapper = giftMapper;
    this.dividendsMapper = dividendsMapper;
  }

  @Override
  public ViewModel create(SavedStateHandle savedStateHandle) {
    // The arguments are passed in constructor order: resources, interactor, then the refer, deal,
    // payment, commission, gift and dividends mappers. Because every mapper has different type
    // arguments, swapping two of them would fail to compile. The saved state handle is never
    // forwarded.
    return new HistoryOperationsViewModel(resourceHelper.get(), portfolioInteractor.get(), referMapper.get(), dealMapper.get(), paymentMapper.get(), commissionMapper.get(), giftMapper.get(), dividendsMapper.get());
  }
}
