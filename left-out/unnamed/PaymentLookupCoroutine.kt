/*
 * Each function returns a suspend block with a TaskScope receiver that fetches through
 * ApiProvider.service(). The blocks differ only in which fetch method they call and what argument
 * they pass.
 */
package unnamed

import java.util.HashMap

/**
 * The request parameters fix type to "1" and carry the given value as uuid.
 */
fun lookupByUuid(value: String): suspend TaskScope.() -> Any? = {
    val params = HashMap<String, String?>()
    params["type"] = "1"
    params["uuid"] = value

    val repository = ApiProvider.service()
    repository.fetchByParams(params)
}

fun lookupByType(value: String): suspend TaskScope.() -> Any? = {
    val params = HashMap<String?, String?>()
    params["paymentType"] = value

    val repository = ApiProvider.service()
    repository.fetchByType(value)
}

fun lookup(value: String): suspend TaskScope.() -> Any? = {
    val repository = ApiProvider.service()
    repository.fetch(value)
}
