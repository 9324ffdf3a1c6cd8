package com.dalneza.brokstock.presentation.viewmodel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Day and month name, e.g. "05 March": the operations history's day headers. */
fun Date.formatDDMMMM(): String = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(this)

/** Day, month, year and time, e.g. "05.03.2024 14:07": an operation's time in its details. */
fun Date.formatDDMMYYYYHHMM(): String = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(this)
