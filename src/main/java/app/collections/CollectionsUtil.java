/*
 * Adds no members to what it inherits.
 */
package app.collections;

public class CollectionsUtil extends e.d_2 {

}
