package app.internal.face.liveness.token

import com.google.gson.JsonElement
import com.google.gson.JsonParser

/** The calibration of the liveness session: the JSON data the session starts with, kept once it reads. */
class DocSetViewModel : Calibration {

    var data: JsonElement? = null
        private set

    override fun load(data: String) {
        this.data = JsonParser.parseString(data)
    }
}
