/*
 * Opens the mod's single network channel, named by its mod id, and registers the recipe sync
 * message on it for the client side.
 */
package com.syroren.recipemaker.network;

import com.syroren.recipemaker.RecipeMaker;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

public class PacketHandler {

    public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel(RecipeMaker.MODID);

    /**
     * Discriminator 0 is the byte written ahead of each packet that selects this handler on
     * arrival.
     */
    public static void registerPackets() {
        // The server sends its recipes; only the client handles them.
        INSTANCE.registerMessage(SyncRecipesPacket.Handler.class, SyncRecipesPacket.class, 0, Side.CLIENT);
    }
}
