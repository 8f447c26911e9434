/*
 * Checks how the mod turns config lines into crafting and smelting recipes, through whole
 * start-ups on a temporary folder. It covers the defaults written on the first start, shaped and
 * shapeless grids, ore-dictionary inputs, item strings with amount and meta, and furnace
 * experience. Bad lines are dropped while the good ones around them still register. Each test
 * starts through GameRun, which clears both registries first, so every count reflects only what
 * that start added.
 */
package com.syroren.recipemaker;

import static com.syroren.recipemaker.GameRun.crafting;
import static com.syroren.recipemaker.GameRun.lists;
import static com.syroren.recipemaker.GameRun.smelting;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syroren.recipemaker.util.ItemParser;

import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RecipeConfigTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static Item item(String name) {
        return GameRegistry.findItem("minecraft", name);
    }

    @Test
    public void firstStartWritesTheDefaultsAndTheNextRegistersTheEditedLists() throws Exception {
        File folder = tmp.getRoot();
        // A null config leaves no file, so the mod writes its defaults and registers them.
        GameRun.start("server", folder, null);
        String written = GameRun.read(GameRun.configFile(folder));
        assertTrue(written.contains("# Define custom crafting recipes."));
        // Shows the crafting line format: an optional "4x" amount, grid rows split by commas, then
        // ";key=item" pairs, with ":*" as wildcard meta.
        assertTrue(written.contains("\n4x minecraft:stick= W , W ;W=minecraft:planks:*\n"));
        // Furnace lines read input=output=experience, and the input may be an ore name.
        assertTrue(written.contains("\noredict:logWood=minecraft:charcoal:0=0.15\n"));
        // The written defaults come to 6 crafting and 4 smelting recipes.
        assertEquals(6, crafting().size());
        assertEquals(4, smelting().size());

        // (?s) lets .*? span lines, and it stops at the first '>'. The second start on the same
        // folder reads this edited file instead of writing defaults.
        GameRun.start("server", folder, written
                .replaceAll("(?s)craftingRecipes <.*?>", "craftingRecipes <\nminecraft:book=minecraft:paper\n>")
                .replaceAll("(?s)furnaceRecipes <.*?>", "furnaceRecipes <\n>"));
        // Only the edited list registers, so none of the six defaults come back.
        assertEquals(1, crafting().size());
        assertSame(item("book"), ((ShapelessRecipes) crafting().get(0)).output.func_77973_b());
        assertTrue(smelting().isEmpty());
    }

    @Test
    public void craftingLinesRegisterShapedAndShapelessRecipesAndBadLinesAreSkipped() throws Exception {
        // Eight lines, three of them bad: "minecraft:glass" has no '=', "minecraft:nothing" is no
        // item, and "noSuchOre" is no ore name. "S=stick" has no namespace and still resolves.
        GameRun.start("server", tmp.getRoot(), lists(String.join("\n",
                "minecraft:iron_pickaxe=III, S , S ;I=minecraft:iron_ingot;S=stick",
                "4x minecraft:stick= W , W ;W=minecraft:planks:*",
                "minecraft:chest=WWW,W W,WWW;W=oredict:plankWood",
                "minecraft:book=minecraft:paper,minecraft:paper:2",
                "minecraft:furnace=oredict:ingotIron,minecraft:stick",
                "minecraft:glass",
                "minecraft:stone=minecraft:nothing,minecraft:paper",
                "minecraft:sand=oredict:noSuchOre,minecraft:paper"), ""));
        // 8 lines minus 3 bad ones gives 5, kept in line order, as the indices below rely on.
        assertEquals(5, crafting().size());

        // "III", " S ", " S " flatten row by row into 9 slots. Slots 0-2 are iron, 4 and 7 are
        // sticks, and every space is a null slot.
        ShapedRecipes pickaxe = (ShapedRecipes) crafting().get(0);
        assertEquals(3, pickaxe.width);
        assertEquals(3, pickaxe.height);
        assertSame(item("iron_ingot"), pickaxe.items[2].func_77973_b());
        assertNull(pickaxe.items[3]);
        assertSame(item("stick"), pickaxe.items[4].func_77973_b());
        assertSame(item("stick"), pickaxe.items[7].func_77973_b());
        assertNull(pickaxe.items[8]);

        // " W " rows keep their width of 3, so slot 0 is empty and slot 1 holds planks, with '*'
        // giving meta 32767.
        ShapedRecipes sticks = (ShapedRecipes) crafting().get(1);
        assertEquals(4, sticks.output.field_77994_a);
        assertEquals(3, sticks.width);
        assertEquals(32767, sticks.items[1].getItemDamage());
        assertNull(sticks.items[0]);

        // An ore-name key makes a ShapedOreRecipe whose input is the rows followed by
        // char/ore-name pairs.
        assertArrayEquals(new Object[] {"WWW", "W W", "WWW", 'W', "plankWood"}, ((ShapedOreRecipe) crafting().get(2)).input);
        // "minecraft:paper:2" puts meta 2 on the second ingredient.
        assertEquals(2, ((ShapelessRecipes) crafting().get(3)).items.get(1).getItemDamage());
        // One oredict ingredient makes the whole shapeless recipe a ShapelessOreRecipe, which
        // keeps the ore name as a string.
        assertEquals("ingotIron", ((ShapelessOreRecipe) crafting().get(4)).input[0]);
    }

    @Test
    public void itemStringsGiveAmountMetaWildcardAndDefaultNamespace() throws Exception {
        // Empty lists, but a start is still needed so the item registry is filled before parsing.
        GameRun.start("server", tmp.getRoot(), lists("", ""));
        ItemStack planks = ItemParser.parseItemStack("3x minecraft:planks:2");
        assertSame(item("planks"), planks.func_77973_b());
        assertEquals(3, planks.field_77994_a);
        assertEquals(2, planks.getItemDamage());
        assertEquals(32767, ItemParser.parseItemStack("planks:*").getItemDamage());
        assertEquals(5, ItemParser.parseItemStack("stick:5").getItemDamage());
        // An amount of 0 is raised to 1.
        assertEquals(1, ItemParser.parseItemStack("0x stick").field_77994_a);
        assertSame(item("iron_pickaxe"), ItemParser.parseItemStack("iron_pickaxe").func_77973_b());
        // Meta that is not a number falls back to 0.
        assertEquals(0, ItemParser.parseItemStack("minecraft:planks:red").getItemDamage());
        assertNull(ItemParser.parseItemStack("minecraft:nothing"));
        assertNull(ItemParser.parseItemStack(" "));
    }

    @Test
    public void furnaceLinesAddSmeltingWithExperienceAndBadLinesAreSkipped() throws Exception {
        ItemStack ore = new ItemStack(item("cobblestone"), 4, 1);
        // The ore dictionary is static and outlives each test in this JVM, so the guard keeps the
        // two stacks from being registered twice.
        if (!OreDictionary.doesOreNameExist("oreTest")) {
            OreDictionary.registerOre("oreTest", ore);
            OreDictionary.registerOre("oreTest", new ItemStack(item("sand"), 1, 0));
        }
        // Valid lines are iron_ore, log and oreTest; oreTest expands to two recipes, one for
        // cobblestone and one for sand. Both stone lines are dropped, one for missing experience
        // and one for non-numeric experience, and the unknown item is dropped too. That makes 2 +
        // 2 = 4.
        GameRun.start("server", tmp.getRoot(), lists("", String.join("\n",
                "minecraft:iron_ore=2x minecraft:iron_ingot=0.7",
                "minecraft:log=minecraft:charcoal=-1",
                "oredict:oreTest=minecraft:glass=0.1",
                "minecraft:stone=minecraft:cobblestone",
                "minecraft:stone=minecraft:cobblestone=lots",
                "minecraft:nothing=minecraft:stone=0.1")));
        assertEquals(4, smelting().size());
        for (Map.Entry<ItemStack, ItemStack> entry : smelting().entrySet()) {
            Item input = entry.getKey().func_77973_b();
            float xp = FurnaceRecipes.func_77602_a().func_151398_b(entry.getValue());
            // Each input is registered with amount 1, even the ore stack of 4.
            assertEquals(1, entry.getKey().field_77994_a);
            if (input == item("iron_ore")) {
                assertEquals(2, entry.getValue().field_77994_a);
                assertEquals(0.7f, xp, 0.0f);
            } else if (input == item("log")) {
                // The -1 experience comes back as 0.
                assertEquals(0.0f, xp, 0.0f);
            } else {
                assertSame(item("glass"), entry.getValue().func_77973_b());
            }
        }
        // The ore dictionary's own stack still has 4 items, so the mod did not change the shared
        // stack.
        assertEquals(4, OreDictionary.getOres("oreTest").get(0).field_77994_a);
    }

    @Test
    public void registeringAgainLeavesEachRecipeOnce() throws Exception {
        GameRun.start("server", tmp.getRoot(), null);
        // A second registerRecipes on the same lists leaves the counts at 6 and 4, with no
        // duplicates.
        RecipeMaker.configHandler.registerRecipes();
        assertEquals(6, crafting().size());
        assertEquals(4, smelting().size());
    }
}
