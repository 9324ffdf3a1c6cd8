package com.ixrevan.sns.core.presentation.support

import com.ixrevan.sns.core.presentation.base.SNSBaseViewModel

/** The support screen's view model: the screen only shows texts. */
class SNSSupportViewModel : SNSBaseViewModel()
