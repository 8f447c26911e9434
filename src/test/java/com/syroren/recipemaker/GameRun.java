package com.syroren.recipemaker;

import example.RecipeMakerExample;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;

/** Starts the mod as the stand-in game does, on an empty recipe registry and a config the test writes. */
public class GameRun {

    /** A config file's text with these lines (each list a line, joined by newlines). */
    public static String lists(String crafting, String furnace) {
        // Example: lists("a", "") gives a craftingRecipes block holding line a and a
        // furnaceRecipes block holding one empty line.
        return "[general]\ncraftingRecipes <\n" + crafting + "\n>\nfurnaceRecipes <\n" + furnace + "\n>\n";
    }

    /** Starts on this side with this config text, or with no config file when it is null. */
    public static void start(String side, File folder, String config) throws IOException {
        if (config != null) {
            Files.write(configFile(folder).toPath(), config.getBytes(StandardCharsets.UTF_8));
        }
        // The recipe registries are singletons shared by every test in the JVM, so each start
        // empties them first or earlier recipes would be counted.
        crafting().clear();
        smelting().clear();
        RecipeMakerExample.start(side, folder);
    }

    public static File configFile(File folder) {
        return new File(folder, "recipemaker.cfg");
    }

    public static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static List<IRecipe> crafting() {
        return CraftingManager.func_77594_a().func_77592_b();
    }

    public static Map<ItemStack, ItemStack> smelting() {
        return FurnaceRecipes.func_77602_a().func_77599_b();
    }
}
