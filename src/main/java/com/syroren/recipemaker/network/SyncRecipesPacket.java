/*
 * Carries crafting and furnace recipe strings from server to client. toBytes writes each array as
 * an int count followed by that many UTF-8 strings, crafting first and then furnace. fromBytes
 * reads them back in the same order, so the two methods must change together. The Handler queues a
 * task that clears the client's registered recipes and registers the received ones in their place.
 */
package com.syroren.recipemaker.network;

import com.syroren.recipemaker.RecipeMaker;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;

public class SyncRecipesPacket implements IMessage {

    /**
     * The two-argument constructor and fromBytes always set both arrays, but the no-argument
     * constructor leaves them null until fromBytes runs.
     */
    private String[] craftingRecipes;
    private String[] furnaceRecipes;

    // Default constructor for Forge
    public SyncRecipesPacket() {}

    /**
     * Null arguments become empty arrays so that toBytes and the handler can read length without a
     * null check.
     */
    public SyncRecipesPacket(String[] craftingRecipes, String[] furnaceRecipes) {
        this.craftingRecipes = craftingRecipes != null ? craftingRecipes : new String[0];
        this.furnaceRecipes = furnaceRecipes != null ? furnaceRecipes : new String[0];
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The read order must mirror toBytes: the crafting count and its strings first, then the
        // furnace count and its strings.
        int craftingLength = readArrayLength(buf);
        this.craftingRecipes = new String[craftingLength];
        for (int i = 0; i < craftingLength; i++) {
            this.craftingRecipes[i] = ByteBufUtils.readUTF8String(buf);
        }

        int furnaceLength = readArrayLength(buf);
        this.furnaceRecipes = new String[furnaceLength];
        for (int i = 0; i < furnaceLength; i++) {
            this.furnaceRecipes[i] = ByteBufUtils.readUTF8String(buf);
        }
    }

    /**
     * Each string written by ByteBufUtils takes at least one byte for its length prefix. A count
     * larger than the remaining bytes therefore cannot be valid and would allocate an oversized
     * array. For example, a count of 1000 with 40 bytes left throws.
     */
    private static int readArrayLength(ByteBuf buf) {
        int length = buf.readInt();
        if (length < 0 || length > buf.readableBytes()) {
            throw new IllegalArgumentException("Invalid recipe count in packet: " + length);
        }
        return length;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(craftingRecipes.length);
        for (String recipe : craftingRecipes) {
            // A null entry is sent as an empty string and still counts toward the written length,
            // so the receiver never gets null elements.
            ByteBufUtils.writeUTF8String(buf, recipe != null ? recipe : "");
        }

        buf.writeInt(furnaceRecipes.length);
        for (String recipe : furnaceRecipes) {
            ByteBufUtils.writeUTF8String(buf, recipe != null ? recipe : "");
        }
    }

    public static class Handler implements IMessageHandler<SyncRecipesPacket, IMessage> {
        @Override
        public IMessage onMessage(SyncRecipesPacket message, MessageContext ctx) {
            // Ensure this runs on the client thread
            Minecraft mc = Minecraft.func_71410_x(); // Get Minecraft instance
            // The message fields are read only when the queued task runs, not on the thread that
            // decoded the packet.
            mc.func_152344_a(() -> { // Task scheduled on the client thread
                RecipeMaker.logger.info("Received {} crafting and {} furnace recipes from server.", 
                                        message.craftingRecipes.length, 
                                        message.furnaceRecipes.length);

                if (RecipeMaker.configHandler != null) {
                    // Clearing before registering leaves the client with only the server's list
                    // instead of a mix of old and received recipes.
                    RecipeMaker.configHandler.clearRegisteredRecipes(); // Clear old recipes first
                    RecipeMaker.configHandler.registerRecipesFromData(message.craftingRecipes, message.furnaceRecipes);
                    RecipeMaker.logger.info("Registered recipes received from server on client.");
                } else {
                    RecipeMaker.logger.error("ConfigHandler is null on client when receiving recipes!");
                }
            });
            return null; // No reply packet needed
        }
    }
}
