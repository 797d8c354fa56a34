/*
 * Marker interface with no members, implemented by ActivityRef to wrap an activity.
 */
package unnamed;

public interface ActivityHolder {
}
