/*
 * Reads crafting and furnace recipe definitions, plus one client-only flag, from a Forge
 * configuration file, parses each string into a recipe, and adds it to the game's shared crafting
 * list or smelting table. load() fills the string arrays once, the getters trigger it lazily, and
 * registerRecipes() requires it, clears earlier additions, then hands the arrays to
 * registerRecipesFromData(). Every recipe object and furnace input stack it adds is kept in two
 * tracking lists, and clearRegisteredRecipes() uses them to remove exactly those entries. A
 * malformed string is logged and skipped without stopping the strings after it.
 */
package com.syroren.recipemaker;

import com.syroren.recipemaker.util.ItemParser;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

public class ConfigHandler {

    /**
     * Built in the constructor but not read from disk until load() calls config.load().
     */
    private Configuration config;
    // Keep raw strings loaded from config, handle defaults during load()
    private String[] craftingRecipes = new String[0];
    private String[] furnaceRecipes = new String[0];
    /**
     * Only set from the file when load() runs on the client side, so on a dedicated server it
     * stays false.
     */
    private boolean loadClientConfigInMultiplayer = false;

    // Configuration Categories
    private static final String CATEGORY_GENERAL = "general";
    private static final String CATEGORY_CLIENT = "client_only"; // Category for client-specific settings

    // Track if load() has been called to prevent duplicate work
    private boolean loaded = false;

    // Tracking for clearing registered recipes
    private final List<IRecipe> addedCraftingRecipes = new ArrayList<IRecipe>();
    /**
     * Holds the exact input stacks passed to the smelting table, so removal can look up those same
     * stacks rather than reparsing the strings.
     */
    private final List<ItemStack> addedFurnaceInputs = new ArrayList<ItemStack>();

    /**
     * Only wraps the file; nothing is read or written here, so the arrays stay empty until load()
     * runs.
     */
    public ConfigHandler(File configFile) {
        this.config = new Configuration(configFile);
    }

    // === Getters for Configuration Data ===
    public String[] getCraftingRecipeStrings() {
        // Ensure load() has been called at least once
        if (!loaded) {
            // Lazy load, so a caller may read the strings before the lifecycle code has called
            // load(); load() itself returns at once when already done.
            load();
        }
        return craftingRecipes;
    }

    public String[] getFurnaceRecipeStrings() {
        // Ensure load() has been called at least once
        if (!loaded) {
            load();
        }
        return furnaceRecipes;
    }

    /**
     * Returns true if local config recipes should be loaded even when on a multiplayer server.
     */
    public boolean shouldLoadClientConfigInMultiplayer() {
        // Not lazy like the getters: before load() runs this returns the initial false.
        return loadClientConfigInMultiplayer;
    }

    /**
     * Runs at most once per handler; any later call returns immediately, so edits to the file on
     * disk are not picked up without a new handler.
     */
    public void load() {
        // Prevent re-running full load logic if already done
        if (loaded) {
            return;
        }

        RecipeMaker.logger.info("Loading configuration file...");
        try {
            // Must come before the getStringList calls so they see the file's values instead of
            // only the defaults.
            config.load();

            // --- Define Default Values for Lists ---
             String[] defaultCrafting = new String[] {
                    "minecraft:iron_pickaxe=III, S , S ;I=minecraft:iron_ingot;S=minecraft:stick",
                    "minecraft:furnace=CCC,C C,CCC;C=minecraft:cobblestone",
                    "minecraft:chest=WWW,W W,WWW;W=minecraft:planks:0",
                    "minecraft:book=minecraft:paper,minecraft:paper,minecraft:paper,minecraft:leather",
                    "4x minecraft:stick= W , W ;W=minecraft:planks:*",
                    "minecraft:crafting_table=WW,WW;W=minecraft:planks:*"
            };
             // The last default shows an ore dictionary input, which registerFurnaceRecipes
             // expands to one smelting entry per registered stack.
             String[] defaultFurnace = new String[] {
                    "minecraft:cobblestone=minecraft:stone=0.1",
                    "minecraft:iron_ore=minecraft:iron_ingot=0.7",
                    "minecraft:sand=minecraft:glass=0.1",
                    "oredict:logWood=minecraft:charcoal:0=0.15"
            };
            // ---------------------------------------

            // Load General Recipe Lists
            this.craftingRecipes = config.getStringList("craftingRecipes", CATEGORY_GENERAL, defaultCrafting,
                    "Define custom crafting recipes.\n" +
                            "Format Shaped:   output=pattern1,pattern2,pattern3;keyChar=itemString;keyChar=itemString...\n" +
                            "Format Shapeless: output=ingredient1,ingredient2,... \n" +
                            "  - itemString format: [amount]x[modid:]name[:metadata|*] (e.g., '5x minecraft:stick', 'minecraft:wool:14', 'minecraft:planks:*')\n" +
                            "  - Use OreDictionary names like 'oredict:ingotIron' for ingredients (keys or shapeless list).\n" +
                            "Example Shaped:   'minecraft:furnace=CCC,C C,CCC;C=minecraft:cobblestone'\n" +
                            "Example Shapeless:'minecraft:book=minecraft:paper,minecraft:paper,minecraft:paper,minecraft:leather'"
            );
            // When the key is missing from the file, Forge adds it with these defaults and marks
            // the configuration changed, which triggers the save in the finally block.
            this.furnaceRecipes = config.getStringList("furnaceRecipes", CATEGORY_GENERAL, defaultFurnace,
                    "Define custom furnace recipes.\n" +
                            "Format: inputItemString=outputItemString=experience\n" +
                            "  - itemString format: [amount]x[modid:]name[:metadata|*] (e.g., 'minecraft:iron_ore', 'minecraft:log:1', '2x minecraft:charcoal:0')\n" +
                            "  - Use '*' for metadata to match any sub-type (e.g., 'minecraft:log:*').\n" +
                            "  - Use OreDictionary names like 'oredict:logWood' for input.\n" +
                            "Example: 'minecraft:sand=minecraft:glass=0.1'\n" +
                            "Example: 'oredict:logWood=minecraft:charcoal:0=0.15'"
            );

            // Load Client-Only Setting
            if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT) {
                // Reached only when the effective side is the client, so a dedicated server's file
                // never gains this entry.
                this.loadClientConfigInMultiplayer = config.getBoolean("loadClientConfigInMultiplayer", CATEGORY_CLIENT, false,
                        "If true, recipes defined in this config file will be loaded and visible in NEI/JEI \n" +
                        "when connected to a multiplayer server (in addition to any recipes sent by the server). \n" +
                        "If false (default), only recipes sent by the server (if the server has RecipeMaker) \n" +
                        "will be loaded when connected to multiplayer. \n" +
                        "This setting has no effect in singleplayer or on a dedicated server."
                );
            }

        } catch (Exception e) {
            RecipeMaker.logger.error("Error loading configuration!", e);
            // The finally block still runs after this return, so a failed load is also marked
            // loaded, and the arrays keep their earlier contents (empty on the first call).
            return;
        } finally {
            // Save changes even if some parts failed to load defaults/comments
            if (config.hasChanged()) {
                 // Saving only when something changed avoids rewriting an unchanged file on every
                 // start.
                 config.save();
                 RecipeMaker.logger.info("Configuration saved.");
            }
            // Set on both the normal path and the failure path, which is what stops
            // registerRecipes() from refusing to run after an error.
            loaded = true; // Mark as loaded
            RecipeMaker.logger.info("Configuration file loading process complete.");
        }
    }

    /**
     * Undoes everything the tracking lists record, whether it came from registerRecipes() or from
     * registerRecipesFromData() with outside data, and empties the lists so a second call removes
     * nothing. Crafting and furnace removal are in separate try blocks, so a failure in one still
     * lets the other run.
     */
    public void clearRegisteredRecipes() {
        RecipeMaker.logger.info("Clearing previously registered custom recipes...");
        int craftingRemoved = 0;
        int furnaceRemoved = 0;

        try {
            // Clear Crafting Recipes
            List<IRecipe> recipeList = CraftingManager.func_77594_a().func_77592_b();
            // Removes the tracked recipe objects themselves from the shared list the crafting code
            // reads.
            boolean changed = recipeList.removeAll(this.addedCraftingRecipes);
            // Reports how many recipes were tracked, not how many removeAll actually found in the
            // list.
            craftingRemoved = this.addedCraftingRecipes.size();
            // removeAll returning false with a non-empty tracking list means none of the tracked
            // objects was still in the shared list.
            if (!changed && !this.addedCraftingRecipes.isEmpty()) {
                 RecipeMaker.logger.warn("removeAll did not report change, but recipes were tracked. Manual removal might be needed if recipes persist.");
            }
            // Clearing the tracking list here means a later call will not try to remove these
            // recipes again.
            this.addedCraftingRecipes.clear();
        } catch (Exception e) {
            RecipeMaker.logger.error("Error occurred while clearing custom crafting recipes!", e);
        }

        try {
            // Clear Furnace Recipes
            Map<ItemStack, ItemStack> smeltingList = FurnaceRecipes.func_77602_a().func_77599_b();
            for (ItemStack input : this.addedFurnaceInputs) {
                // Counted only when the smelting map actually held the stack, so the logged
                // furnace number can be lower than the tracked count.
                if (smeltingList.remove(input) != null) {
                    furnaceRemoved++;
                }
            }
            // Reached only when the loop finished without an exception.
            this.addedFurnaceInputs.clear();
        } catch (Exception e) {
            RecipeMaker.logger.error("Error occurred while clearing custom furnace recipes!", e);
        }
        RecipeMaker.logger.info("Cleared {} crafting and {} furnace recipes.", craftingRemoved, furnaceRemoved);
    }

    /**
     * Clears previously registered recipes and then registers recipes defined in the
     * local config file data (already loaded by load()).
     * This is the primary method called during setup if local recipes should be loaded.
     */
    public void registerRecipes() {
        // Guards against registering from empty arrays; the getters load lazily but this method
        // does not.
        if (!loaded) {
            RecipeMaker.logger.error("Attempted to register recipes before loading config!");
            return;
        }
        // Clearing first makes repeated calls replace the earlier additions instead of stacking
        // duplicates in the crafting list.
        clearRegisteredRecipes(); // Clear first
        RecipeMaker.logger.info("Registering recipes from local config data...");
        registerRecipesFromData(this.craftingRecipes, this.furnaceRecipes); // Register using current config data
        RecipeMaker.logger.info("Finished registering recipes from local config data.");
    }


    /**
     * Registers recipes from the provided string arrays.
     * This method only adds recipes. Clearing is handled separately.
     *
     * @param craftingData Array of crafting recipe strings to register.
     * @param furnaceData  Array of furnace recipe strings to register.
     */
    public void registerRecipesFromData(String[] craftingData, String[] furnaceData) {
        // Only adds; every recipe added here is also tracked, so a later clearRegisteredRecipes()
        // removes it along with config-file recipes. Null arrays would throw on the length access.
        RecipeMaker.logger.info("Registering recipes from data ({} crafting, {} furnace)...", craftingData.length, furnaceData.length);

        // Crafting and furnace strings are handled independently; a failure inside one list does
        // not affect the other.
        registerCraftingRecipes(craftingData);
        registerFurnaceRecipes(furnaceData);

        RecipeMaker.logger.info("Finished registering recipes from data.");
    }


    /**
     * Parses each string as output=definition and builds one of four recipe types: shapeless or
     * shaped, each in a vanilla form or an ore dictionary form when any ingredient is an ore name.
     */
    private void registerCraftingRecipes(String[] recipesToRegister) {
        int count = 0;
         // Bails out before the loop if the shared recipe list cannot be reached, registering
         // nothing.
         if (CraftingManager.func_77594_a() == null || CraftingManager.func_77594_a().func_77592_b() == null) {
            RecipeMaker.logger.error("CraftingManager or RecipeList is null, cannot register crafting recipes!");
            return;
        }
        List<IRecipe> recipeList = CraftingManager.func_77594_a().func_77592_b();

        for (String recipeString : recipesToRegister) {
            IRecipe craftingRecipe = null; // Initialize to null
            try {
                // The limit of 2 splits only at the first '=', so shaped key pairs such as
                // "I=minecraft:iron_ingot" stay inside the definition.
                String[] parts = recipeString.split("=", 2);
                if (parts.length != 2) {
                    RecipeMaker.logger.warn("Skipping invalid crafting recipe format (missing '='): {}", recipeString);
                    continue;
                }

                // ItemParser also reads an amount prefix, so "4x minecraft:stick" gives an output
                // stack of four.
                ItemStack output = ItemParser.parseItemStack(parts[0].trim());
                if (output == null) {
                    RecipeMaker.logger.warn("Skipping crafting recipe due to invalid output: {}", recipeString);
                    continue;
                }

                // Not trimmed: spaces at the ends of the first and last pattern rows are slots.
                String definition = parts[1];
                // Any ';' marks the recipe as shaped: "CCC,C C,CCC;C=minecraft:cobblestone" is
                // shaped, while the book example, which has only commas, is shapeless.
                boolean isShaped = definition.contains(";");

                if (!isShaped) {
                    // --- Shapeless Recipe ---
                    String[] ingredientsStr = definition.split(",");
                    // One null ingredient discards the whole recipe; the list is set to null to
                    // signal that after the loop.
                    List<Object> ingredients = new ArrayList<Object>();
                    boolean useOreDict = false;
                    for (String itemStr : ingredientsStr) {
                        Object ingredient = parseIngredient(itemStr.trim());
                        if (ingredient == null) {
                             RecipeMaker.logger.warn("Skipping invalid ingredient '{}' in shapeless recipe: {}", itemStr, recipeString);
                             ingredients = null; // Mark as invalid
                             break;
                        }
                        // A String is an ore dictionary name returned by parseIngredient; one such
                        // name switches the whole recipe to the ore dictionary type.
                        if (ingredient instanceof String) useOreDict = true;
                        ingredients.add(ingredient);
                    }
                    if (ingredients != null && !ingredients.isEmpty()) {
                        if (useOreDict) {
                            // The ore recipe accepts the mixed array of item stacks and ore names
                            // directly.
                            craftingRecipe = new ShapelessOreRecipe(output, ingredients.toArray());
                        } else {
                            List<ItemStack> vanillaIngredients = new ArrayList<ItemStack>();
                            for (Object obj : ingredients) {
                                if (obj instanceof ItemStack) {
                                    vanillaIngredients.add((ItemStack) obj);
                                } else {
                                    vanillaIngredients = null; break; // Should not happen if useOreDict is false
                                }
                            }
                             if (vanillaIngredients != null) {
                                 // With no ore names every entry is an ItemStack, so the vanilla
                                 // recipe takes the plain list; the book default yields three
                                 // paper stacks and one leather stack.
                                 craftingRecipe = new ShapelessRecipes(output, vanillaIngredients);
                             } else if (output != null){
                                RecipeMaker.logger.warn("Could not construct vanilla ShapelessRecipes for: {}", recipeString);
                            }
                        }
                    } else if (ingredients != null) { // ingredients is empty
                         RecipeMaker.logger.warn("Skipping shapeless recipe with no valid ingredients: {}", recipeString);
                    }
                } else {
                    // --- Shaped Recipe ---
                    String[] recipeParts = definition.split(";", 2);
                    if (recipeParts.length != 2) {
                        RecipeMaker.logger.warn("Skipping invalid shaped recipe format (missing ';' for keys): {}", recipeString);
                        continue;
                    }
                    // Rows are taken as written, so " W , W " stays two three-wide rows.
                    String[] pattern = recipeParts[0].split(",");
                    // Each later ';' segment is one key pair, so
                    // "I=minecraft:iron_ingot;S=minecraft:stick" gives two pairs.
                    String[] keyPairs = recipeParts[1].split(";");
                    // Collects pattern rows followed by alternating key characters and
                    // ingredients, the argument layout the ore dictionary shaped recipe reads.
                    List<Object> recipeArgs = new ArrayList<Object>();
                    boolean useOreDict = false;
                    for (String p : pattern) recipeArgs.add(p);
                    // Feeds only the vanilla path, which fills the slot grid by looking each
                    // pattern character up here.
                    Map<Character, Object> keyMap = new HashMap<Character, Object>();

                    for (String keyPair : keyPairs) {
                        // A pair without '=' is skipped while the rest of the recipe is still
                        // built.
                        String[] kv = keyPair.split("=", 2);
                        if (kv.length != 2) {
                            RecipeMaker.logger.warn("Skipping invalid key=item pair in shaped recipe: {} in {}", keyPair, recipeString);
                            continue;
                        }
                        // Only the first character after trimming is the key, so "Ia=..." acts as
                        // 'I'; an empty key throws and the outer catch skips the whole recipe.
                        char key = kv[0].trim().charAt(0);
                        String itemStr = kv[1].trim();
                        Object ingredient = parseIngredient(itemStr);

                        if (ingredient == null) {
                             RecipeMaker.logger.warn("Skipping invalid ingredient '{}' in shaped recipe: {}", itemStr, recipeString);
                             // The pair is dropped but the recipe is still built with the
                             // remaining keys.
                             continue;
                        }

                        if (ingredient instanceof String) useOreDict = true;
                        recipeArgs.add(key);
                        recipeArgs.add(ingredient);
                        // A repeated key character overwrites the earlier entry in the map while
                        // both pairs stay in recipeArgs.
                        keyMap.put(key, ingredient);
                    }

                    if (useOreDict) {
                        // recipeArgs already holds the rows, then the pairs, so it passes as one
                        // varargs array.
                        craftingRecipe = new ShapedOreRecipe(output, recipeArgs.toArray());
                    } else {
                        // Grid width is the longest row and height the row count; for the iron
                        // pickaxe rows "III", " S ", " S " that is 3 by 3, so 9 slots.
                        int width = 0;
                        int height = pattern.length;
                        for(String row : pattern) width = Math.max(width, row.length());
                        ItemStack[] ingredients = new ItemStack[width * height];
                        for(int h=0; h<height; h++) {
                            String row = pattern[h];
                            // Slot index is row times width plus column: 'S' at column 1 of row 1
                            // in the pickaxe pattern lands at 1*3+1 = 4. Spaces and unknown
                            // characters stay null, meaning an empty slot.
                            for(int w=0; w<row.length(); w++) {
                                char key = row.charAt(w);
                                 // Check if keyMap contains the key AND the value is an ItemStack
                                if(keyMap.containsKey(key) && keyMap.get(key) instanceof ItemStack) {
                                    ingredients[(h * width) + w] = (ItemStack)keyMap.get(key);
                                } // Else: leave as null (for missing keys or non-ItemStack ingredients if mixed usage error)
                            }
                        }
                         // Guards against a zero-size grid, which the vanilla shaped recipe is not
                         // given.
                         if (width > 0 && height > 0 && output != null && ingredients.length > 0) {
                            craftingRecipe = new ShapedRecipes(width, height, ingredients, output);
                         } else {
                            RecipeMaker.logger.warn("Could not construct vanilla ShapedRecipes for: {}", recipeString);
                         }
                    }
                }

                // Add the recipe if successfully created
                if (craftingRecipe != null) {
                    // Added to the shared list and tracked together, which is what lets
                    // clearRegisteredRecipes() remove exactly this object.
                    recipeList.add(craftingRecipe);
                    this.addedCraftingRecipes.add(craftingRecipe);
                    count++;
                } else if (output != null) { // Log if parsing seemed correct but object couldn't be made
                    // Logged when the output parsed but no recipe object came out, which covers
                    // the failed ingredient cases above.
                    RecipeMaker.logger.warn("Failed to create IRecipe object for: {}", recipeString);
                }

            } catch (Exception e) {
                RecipeMaker.logger.error("Failed to parse or register crafting recipe: {}", recipeString, e);
            }
        }
        RecipeMaker.logger.info("Registered {} custom crafting recipes from data.", count);
    }


    /**
     * Parses each string as input=output=experience and adds smelting entries, expanding an ore
     * dictionary input into one entry per registered stack.
     */
    private void registerFurnaceRecipes(String[] recipesToRegister) {
        int count = 0;
        if (FurnaceRecipes.func_77602_a() == null || FurnaceRecipes.func_77602_a().func_77599_b() == null) {
             RecipeMaker.logger.error("FurnaceRecipes or SmeltingList is null, cannot register furnace recipes!");
             return;
        }

        for(String recipeString : recipesToRegister) {
            try {
                // No split limit, so exactly two '=' are required:
                // "minecraft:sand=minecraft:glass=0.1" gives three parts, while a string with a
                // third '=' is skipped.
                String[] parts = recipeString.split("=");
                if (parts.length != 3) {
                    RecipeMaker.logger.warn("Skipping invalid furnace recipe format (expected input=output=xp): {}", recipeString);
                    continue;
                }

                String inputStr = parts[0].trim();
                ItemStack output = ItemParser.parseItemStack(parts[1].trim());
                // A non-numeric value throws here and is reported by the NumberFormatException
                // handler below, skipping only this string.
                float experience = Float.parseFloat(parts[2].trim());

                if (output == null) {
                    RecipeMaker.logger.warn("Skipping furnace recipe due to invalid output: {}", recipeString);
                    continue;
                }

                // Negative experience is clamped to zero rather than rejected.
                if (experience < 0.0f) experience = 0.0f;

                // The prefix test ignores case, and substring(8) drops its eight characters, so
                // "oredict:logWood" gives "logWood".
                if (inputStr.toLowerCase().startsWith("oredict:")) {
                    // --- OreDictionary Input ---
                    String oreName = inputStr.substring(8);
                    List<ItemStack> ores = OreDictionary.getOres(oreName);
                    if (ores.isEmpty()) {
                         RecipeMaker.logger.warn("Skipping furnace recipe - Unknown OreDictionary entry: {} in {}", oreName, recipeString);
                    } else {
                        boolean added = false;
                        // Each stack under the ore name gets its own smelting entry with its own
                        // copy of the output, all sharing the experience value.
                        for (ItemStack oreInput : ores) {
                             ItemStack inputCopy = oreInput.func_77946_l();
                            inputCopy.field_77994_a = 1; // Ensure input stack size is 1
                            FurnaceRecipes.func_77602_a().func_151394_a(inputCopy, output.func_77946_l(), experience);
                            addedFurnaceInputs.add(inputCopy); // Track specific input
                            added = true;
                        }
                        // An ore line counts once in the log total however many variants it added.
                        if (added) count++; // Count if at least one variant was added
                    }
                } else {
                    // --- Regular Item Input ---
                     ItemStack input = ItemParser.parseItemStack(inputStr);
                     // An input ItemParser cannot read skips the string without touching the
                     // smelting table.
                     if (input == null) {
                         RecipeMaker.logger.warn("Skipping furnace recipe due to invalid input: {}", recipeString);
                         continue;
                     }
                    // Copying keeps the parsed stack separate from the one stored as a key, and
                    // setting the size to 1 means an amount prefix on the input is dropped.
                    ItemStack inputCopy = input.func_77946_l();
                    inputCopy.field_77994_a = 1; // Ensure input stack size is 1
                    FurnaceRecipes.func_77602_a().func_151394_a(inputCopy, output.func_77946_l(), experience);
                    // The same copy given to the smelting table is tracked, so clearing later
                    // looks up that stack.
                    addedFurnaceInputs.add(inputCopy); // Track specific input
                     count++;
                }
            } catch (NumberFormatException e) {
                 RecipeMaker.logger.error("Invalid experience value in furnace recipe: {}", recipeString, e);
            } catch (Exception e) {
                RecipeMaker.logger.error("Failed to parse or register furnace recipe: {}", recipeString, e);
            }
        }
        // The count covers strings that added at least one entry, not the number of smelting
        // entries.
        RecipeMaker.logger.info("Registered {} custom furnace recipes from data.", count);
    }


    /**
     * Helper method to parse an ingredient string, handling OreDictionary entries.
     *
     * @param ingredientString The string describing the ingredient (e.g., "oredict:ingotIron", "minecraft:stick", "5x minecraft:wool:15").
     * @return Either a String (if OreDictionary name) or an ItemStack (if regular item), or null if parsing fails.
     */
    private Object parseIngredient(String ingredientString) {
        // Ore names are checked for existence when the recipe is parsed, so "oredict:ingotIron"
        // yields "ingotIron" only if something already registered that name; otherwise null makes
        // the caller skip the ingredient or the recipe.
        if (ingredientString.toLowerCase().startsWith("oredict:")) {
            String oreName = ingredientString.substring(8);
             if (OreDictionary.doesOreNameExist(oreName)) {
                return oreName; // Return the ore name string
             } else {
                 RecipeMaker.logger.warn("Unknown OreDictionary name used as ingredient: {}", oreName);
                 return null;
             }
        } else {
            return ItemParser.parseItemStack(ingredientString); // Will be null if parsing failed
        }
    }
}
