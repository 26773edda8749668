/*
 * Declares ShapeVariant as a BaseVariant subtype that adds no members of its own.
 */
package shape

interface ShapeVariant : BaseVariant
