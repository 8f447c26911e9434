// Stand-in for Minecraft Forge 1.7.10 (the game), which no registry serves: only what Recipe Maker calls.
package net.minecraft.item.crafting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
    private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();
    private final Map<ItemStack, ItemStack> smeltingList = new HashMap<ItemStack, ItemStack>();
    private final Map<ItemStack, Float> experienceList = new HashMap<ItemStack, Float>();

    public static FurnaceRecipes func_77602_a() {
        return INSTANCE;
    }

    public void func_151394_a(ItemStack input, ItemStack output, float experience) {
        smeltingList.put(input, output);
        experienceList.put(output, experience);
    }

    public Map<ItemStack, ItemStack> func_77599_b() {
        return smeltingList;
    }

    /** The experience kept with the recipe that gives this output stack. */
    public float func_151398_b(ItemStack output) {
        // Keyed by stack identity here; the game compares item and meta.
        Float experience = experienceList.get(output);
        return experience != null ? experience : 0.0f;
    }
}
