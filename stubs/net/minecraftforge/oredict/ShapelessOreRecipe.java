// Stand-in for Minecraft Forge 1.7.10 (the game), which no registry serves: only what Recipe Maker calls.
package net.minecraftforge.oredict;

import java.util.Arrays;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

public class ShapelessOreRecipe implements IRecipe {
    public final ItemStack output;
    /** Each ingredient: an ItemStack or an ore name. */
    public final Object[] input;

    /**
     * Input is stored unchecked, unlike Forge.
     */
    public ShapelessOreRecipe(ItemStack output, Object... input) {
        this.output = output;
        this.input = input;
    }

    @Override
    public String toString() {
        return "shapeless ore " + Arrays.toString(input) + " -> " + output;
    }
}
