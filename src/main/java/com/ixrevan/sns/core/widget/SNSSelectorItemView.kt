package com.ixrevan.sns.core.widget

/** An item to pick in a list: the step view's title and icons. */
typealias SNSSelectorItemView = SNSStepView
