package com.ixrevan.sns.core.data.model

/** A review's answer (GREEN, RED): the same values as [AnswerType]. */
typealias ReviewAnswerType = AnswerType
