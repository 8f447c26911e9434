// Stand-in for Minecraft Forge 1.7.10 (the game), which no registry serves: only what Recipe Maker calls.
package net.minecraft.item.crafting;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

/**
 * Holds the grid and output only; the game's class also matches and crafts.
 */
public class ShapedRecipes implements IRecipe {
    public final int width;
    public final int height;
    public final ItemStack[] items;
    public final ItemStack output;

    public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output) {
        this.width = width;
        this.height = height;
        this.items = items;
        this.output = output;
    }

    @Override
    public String toString() {
        StringBuilder rows = new StringBuilder();
        for (int h = 0; h < height; h++) {
            rows.append(h > 0 ? " / " : "").append(Arrays.asList(items).subList(h * width, (h + 1) * width));
        }
        return "shaped " + width + "x" + height + " " + rows + " -> " + output;
    }
}
