/*
 * Gives the internal loader resource type a sun.misc name without adding members.
 */
package sun.misc;

public abstract class Resource extends jdk.internal.loader.Resource {
}
