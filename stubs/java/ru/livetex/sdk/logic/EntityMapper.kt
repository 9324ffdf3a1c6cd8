// Stand-in for the LiveTex chat SDK's EntityMapper (ru.livetex.sdk.logic), not the real library.
package ru.livetex.sdk.logic

import com.google.gson.Gson

object EntityMapper {
    @JvmField
    val gson: Gson = Gson()
}
