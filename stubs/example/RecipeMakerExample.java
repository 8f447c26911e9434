// Stand-in for the game that loads Recipe Maker (Minecraft Forge 1.7.10): it does the game's part
// and no more. Arguments: the side (server, client or singleplayer) and the config folder.
package example;

import com.syroren.recipemaker.RecipeMaker;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.oredict.OreDictionary;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

public class RecipeMakerExample {
    private static final String[] VANILLA = {"iron_pickaxe", "iron_ingot", "stick", "furnace", "cobblestone", "chest",
            "planks", "book", "paper", "leather", "crafting_table", "stone", "iron_ore", "sand", "glass", "charcoal", "log"};

    public static void main(String[] args) {
        Configurator.setRootLevel(Level.INFO);
        start(args.length > 0 ? args[0] : "server", new File(args.length > 1 ? args[1] : "run/config"));
        printRecipes();
        // Posts the login straight on the bus, with no connection behind it.
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(new EntityPlayerMP("Player1")));
        printRecipes();
    }

    /** Fills the game's registries once, sets the side, and runs the mod's start-up. */
    public static void start(String side, File configFolder) {
        // Fills the item registry and ore dictionary only on the first call, since both are static
        // and kept between starts. The game registers far more than these 17 items.
        if (GameRegistry.findItem("minecraft", "stick") == null) {
            for (String name : VANILLA) {
                GameRegistry.registerItem(new Item("minecraft:" + name), name, "minecraft");
            }
            OreDictionary.registerOre("logWood", new ItemStack(GameRegistry.findItem("minecraft", "log"), 1, 32767));
            OreDictionary.registerOre("plankWood", new ItemStack(GameRegistry.findItem("minecraft", "planks"), 1, 32767));
            OreDictionary.registerOre("stickWood", new ItemStack(GameRegistry.findItem("minecraft", "stick"), 1, 0));
            OreDictionary.registerOre("ingotIron", new ItemStack(GameRegistry.findItem("minecraft", "iron_ingot"), 1, 0));
        }
        // Both "client" and "singleplayer" run as Side.CLIENT here.
        FMLCommonHandler.instance().setSide(side.equals("server") ? Side.SERVER : Side.CLIENT);
        Minecraft.func_71410_x().setSingleplayer(false); // no world is open while the game starts

        RecipeMaker mod = new RecipeMaker();
        mod.preInit(new FMLPreInitializationEvent(new File(configFolder, RecipeMaker.MODID + ".cfg")));
        mod.init(new FMLInitializationEvent());
        mod.postInit(new FMLPostInitializationEvent());
        // A single-player world opens only after start-up; its integrated server then logs the player in.
        Minecraft.func_71410_x().setSingleplayer(side.equals("singleplayer"));
    }

    private static void printRecipes() {
        System.out.println("Crafting recipes:");
        for (IRecipe recipe : CraftingManager.func_77594_a().func_77592_b()) {
            System.out.println("  " + recipe);
        }
        System.out.println("Furnace recipes:");
        for (Map.Entry<ItemStack, ItemStack> entry : FurnaceRecipes.func_77602_a().func_77599_b().entrySet()) {
            System.out.println("  " + entry.getKey() + " -> " + entry.getValue() + " xp "
                    + FurnaceRecipes.func_77602_a().func_151398_b(entry.getValue()));
        }
    }
}
