/*
 * A ChannelSource that also returns a Handle through getHandle().
 */
package unnamed;

public interface HandleProvider extends ChannelSource {
   Handle getHandle();
}
