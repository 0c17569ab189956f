/*
 * Maps one TransformInput to another through a single method.
 */
package unnamed;

public interface Transformer {
    TransformInput transform(TransformInput pair);
}
