/*
 * Pairs a KeyHandler with a Channel as a plain ChannelSource holder.
 */
package unnamed;

public final class ChannelPair implements ChannelSource {
    public KeyHandler config;
    public Channel channel;
}
