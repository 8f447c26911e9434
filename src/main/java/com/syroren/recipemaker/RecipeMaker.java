/*
 * Mod entry point driven by FML lifecycle events: preInit creates the shared ConfigHandler and
 * registers network packets, init subscribes a player event handler, and postInit loads the config
 * and decides whether the local recipes are registered. A dedicated server always registers them;
 * a client does so in singleplayer, or in multiplayer only when the client-only flag is set.
 */
package com.syroren.recipemaker;

import com.syroren.recipemaker.event.PlayerEventHandler;
import com.syroren.recipemaker.network.PacketHandler;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * acceptableRemoteVersions "*" accepts any remote version of this mod when a connection is made.
 */
@Mod(modid = RecipeMaker.MODID, name = RecipeMaker.NAME, version = RecipeMaker.VERSION, acceptableRemoteVersions = "*")
public class RecipeMaker {
    public static final String MODID = "recipemaker";
    public static final String NAME = "Recipe Maker";
    public static final String VERSION = "1.2.2";

    /**
     * Shared logger that ConfigHandler also writes to through this static field.
     */
    public static final Logger logger = LogManager.getLogger(MODID);

    @Mod.Instance(MODID)
    public static RecipeMaker instance;

    /**
     * Static so other classes can reach the handler; it is null until preInit runs.
     */
    public static ConfigHandler configHandler; // Keep ConfigHandler instance accessible

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        logger.info("Starting PreInitialization phase...");
        // The handler only stores the file here; reading happens in postInit through load().
        configHandler = new ConfigHandler(event.getSuggestedConfigurationFile());
        // Register network packets early
        PacketHandler.registerPackets();
        logger.info("Finished PreInitialization phase.");
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        logger.info("Starting Initialization phase...");
        // Register event handlers
        FMLCommonHandler.instance().bus().register(new PlayerEventHandler());
        logger.info("Finished Initialization phase.");
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        logger.info("Starting PostInitialization phase...");
        // Skips everything if preInit never created the handler.
        if (configHandler != null) {
            // 1. Load the external config file FIRST
            configHandler.load();

            // 2. Decide if we should register recipes from the local file based on side/state/mp_setting
            boolean registerLocalRecipes = false;
            // On a dedicated server the first branch below is taken; a client always reaches the
            // single-player check.
            Side effectiveSide = FMLCommonHandler.instance().getEffectiveSide();

            // A dedicated server has no local player to ask, so its own file is the recipe source.
            if (effectiveSide == Side.SERVER) {
                 logger.info("Running on dedicated Server side. Registering recipes from local config.");
                 registerLocalRecipes = true;
            } else if (effectiveSide == Side.CLIENT) {
                 // On the client the game instance decides between singleplayer and a remote
                 // server.
                 Minecraft mc = Minecraft.func_71410_x();
                 // Check if it's single player (integrated server from client's perspective)
                 if (mc.func_71387_A()) {
                     logger.info("Running in Single Player client. Registering recipes from local config.");
                     registerLocalRecipes = true;
                 } else {
                     // It's multiplayer, check the setting
                     if (configHandler.shouldLoadClientConfigInMultiplayer()) {
                         logger.info("Client not in Single Player, but 'loadClientConfigInMultiplayer' is true. Registering recipes from local config.");
                         registerLocalRecipes = true;
                     } else {
                         logger.info("Client not in Single Player, and 'loadClientConfigInMultiplayer' is false. Skipping local recipe registration.");
                     }
                 }
            } else {
                 // Should not happen in standard environments
                 logger.warn("Unknown effective side: {}. Not registering local recipes.", effectiveSide);
            }


            // 3. Register recipes if appropriate
            if (registerLocalRecipes) {
                 logger.info("Proceeding to register recipes from local config data...");
                 // registerRecipes() clears the tracked recipes first, so running this again does
                 // not duplicate entries.
                 configHandler.registerRecipes(); // Clears and registers local recipes
            } else {
                 logger.info("Skipping registration of local recipes based on side/state/config.");
            }

        }
        // Logged whether or not recipes were registered or the handler existed.
        logger.info("Finished PostInitialization phase.");
    }
}
