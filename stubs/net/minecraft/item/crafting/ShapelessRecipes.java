// Stand-in for Minecraft Forge 1.7.10 (the game), which no registry serves: only what Recipe Maker calls.
package net.minecraft.item.crafting;

import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * Holds data only, unlike the game's matching recipe.
 */
public class ShapelessRecipes implements IRecipe {
    public final ItemStack output;
    public final List<ItemStack> items;

    public ShapelessRecipes(ItemStack output, List<ItemStack> items) {
        this.output = output;
        this.items = items;
    }

    @Override
    public String toString() {
        return "shapeless " + items + " -> " + output;
    }
}
