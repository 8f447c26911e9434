/*
 * When a player logs in on the server, reads the crafting and furnace recipe strings from the
 * config handler and sends them in one SyncRecipesPacket to that player alone. Each outcome is
 * logged: sent, nothing configured, or a null array or handler.
 */
package com.syroren.recipemaker.event;

import com.syroren.recipemaker.RecipeMaker;
import com.syroren.recipemaker.network.PacketHandler;
import com.syroren.recipemaker.network.SyncRecipesPacket;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerEventHandler {

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server-side players are handled, because sendTo needs an EntityPlayerMP; any other
        // player object is ignored without logging.
        if (event.player instanceof EntityPlayerMP) {
            EntityPlayerMP playerMP = (EntityPlayerMP) event.player;
            RecipeMaker.logger.info("Player {} logged in. Sending server recipes if configured...", playerMP.func_70005_c_());

            if (RecipeMaker.configHandler != null) {
                String[] serverCraftingStrings = RecipeMaker.configHandler.getCraftingRecipeStrings();
                String[] serverFurnaceStrings = RecipeMaker.configHandler.getFurnaceRecipeStrings();

                // Check if there's actually something to send
                if (serverCraftingStrings != null && serverFurnaceStrings != null &&
                    (serverCraftingStrings.length > 0 || serverFurnaceStrings.length > 0)) {
                    
                    // Reached only when both arrays are non-null and at least one has entries, so
                    // 0 crafting and 2 furnace recipes still sends a packet.
                    SyncRecipesPacket packet = new SyncRecipesPacket(serverCraftingStrings, serverFurnaceStrings);
                    PacketHandler.INSTANCE.sendTo(packet, playerMP); // Send only to the logged-in player
                    RecipeMaker.logger.info("Sent {} crafting and {} furnace recipes to {}. Client will process if RecipeMaker is installed.",
                                            serverCraftingStrings.length, 
                                            serverFurnaceStrings.length, 
                                            playerMP.func_70005_c_());
                } else if (serverCraftingStrings == null || serverFurnaceStrings == null) {
                     // Runs when either array is null, and nothing is sent even if the other array
                     // has entries.
                     RecipeMaker.logger.error("Recipe arrays are null in ConfigHandler when trying to send to client!");
                }
                else {
                    // Both arrays exist but are empty.
                    RecipeMaker.logger.info("No custom recipes configured on server. No recipes sent to {}.", playerMP.func_70005_c_());
                }
            } else {
                RecipeMaker.logger.error("ConfigHandler is null on server during player login!");
            }
        }
    }
}
