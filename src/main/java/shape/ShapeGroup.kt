/*
 * Declares a BaseShape interface and a nested item interface that also extends BaseShape.
 */
package shape

interface ShapeGroup : BaseShape {
    interface ShapeGroupItem : BaseShape
}
