/*
 * A CompoundButton subclass that adds nothing to the checkable state it inherits.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton

class SelectableButton(context: Context, attrs: AttributeSet?) : CompoundButton(context, attrs)
