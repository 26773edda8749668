/*
 * Holds optional clickable-span settings, where a null underline leaves underlining unchanged.
 */
package textspan

data class SimpleClickableConfig(
    val underline: Boolean? = null,
)
