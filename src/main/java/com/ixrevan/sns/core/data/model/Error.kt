/*
 * Abstract serializable failure type with four nested kinds; Upload carries a description and API
 * exception, the others an optional exception.
 */
package com.ixrevan.sns.core.data.model

import java.io.Serializable

abstract class Error : Serializable {

    class Network(val exception: Exception? = null) : Error()

    class Upload(val description: String?, val exception: SNSException.Api?) : Error()

    class Common(val exception: Exception? = null) : Error()

    class Init(val exception: Exception? = null) : Error()
}
