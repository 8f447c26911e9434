// Stand-in for Minecraft Forge 1.7.10 (the game), which no registry serves: only what Recipe Maker calls.
package net.minecraftforge.oredict;

import java.util.Arrays;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

public class ShapedOreRecipe implements IRecipe {
    public final ItemStack output;
    /** Pattern rows, then each key character followed by its ItemStack or ore name. */
    public final Object[] input;

    /**
     * Input is stored unchecked, unlike Forge.
     */
    public ShapedOreRecipe(ItemStack output, Object... input) {
        this.output = output;
        this.input = input;
    }

    @Override
    public String toString() {
        return "shaped ore " + Arrays.toString(input) + " -> " + output;
    }
}
