/*
 * Declares ExtendedShape as a Shape subtype that adds no members.
 */
package shape

interface ExtendedShape : Shape
