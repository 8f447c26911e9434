// Stand-in for Minecraft Forge 1.7.10 (the game), which no registry serves: only what Recipe Maker calls.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * One channel. This process plays the player's client too: a message sent to a player is written
 * to bytes and read back by the handler registered on the client side for its discriminator.
 */
public class SimpleNetworkWrapper {
    private final String channelName;
    private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
    private final Map<Integer, Class<? extends IMessage>> clientTypes = new HashMap<Integer, Class<? extends IMessage>>();
    private final Map<Integer, IMessageHandler<IMessage, ?>> clientHandlers = new HashMap<Integer, IMessageHandler<IMessage, ?>>();

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType,
            int discriminator, Side side) {
        discriminators.put(requestMessageType, discriminator);
        if (side == Side.CLIENT) {
            try {
                clientHandlers.put(discriminator, (IMessageHandler<IMessage, ?>) messageHandler.newInstance());
            } catch (Exception e) {
                throw new RuntimeException("Cannot create handler " + messageHandler, e);
            }
            clientTypes.put(discriminator, requestMessageType);
        }
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        Integer discriminator = discriminators.get(message.getClass());
        if (discriminator == null) {
            throw new IllegalArgumentException("Message not registered on channel " + channelName + ": " + message.getClass());
        }
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);
        // Forge sends these bytes over the player's connection and handles them later, sending any
        // reply back; this stub handles them at once and drops replies.
        receiveOnClient(buf);
    }

    private void receiveOnClient(ByteBuf buf) {
        int discriminator = buf.readUnsignedByte();
        IMessageHandler<IMessage, ?> handler = clientHandlers.get(discriminator);
        if (handler == null) {
            return; // the client has no handler for it and drops the packet
        }
        try {
            IMessage received = clientTypes.get(discriminator).newInstance();
            received.fromBytes(buf);
            handler.onMessage(received, new MessageContext(Side.CLIENT));
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
