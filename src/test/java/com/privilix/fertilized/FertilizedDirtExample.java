/*
 * Builds the mod on a private bus and posts the block, item and recipe-serializer registry events
 * once at class load, so all tests share those registries. The tests then check creative-tab
 * entries, the recipe loaded from JSON through the serializer its type names, 3×3 crafting, ticks
 * in a level, falls and JEI pages. Crafting runs craft then take, which posts the crafted event on
 * the game bus before removing one item per occupied slot. Jei keeps what every JEI call hands it
 * in one list in call order, and tests read that list by index.
 */
package com.privilix.fertilized;

import static com.privilix.fertilized.FertilizedDirtMod.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privilix.fertilized.compat.jei.FertilizedDirtJeiCategory;
import com.privilix.fertilized.compat.jei.FertilizedDirtJeiPlugin;
import com.privilix.fertilized.compat.jei.FertilizedDirtJeiRecipe;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.junit.jupiter.api.Test;

// Does the hosts' part (NeoForge's loading, Minecraft's data and crafting grid, JEI), then tests
// each of the mod's jobs through it.
public final class FertilizedDirtExample {
    private static final BlockPos POS = new BlockPos(0, 0, 0);
    /**
     * Passed to the mod's constructor and used for every registry and tab event, so all tests
     * share one set of registrations.
     */
    private static final IEventBus MOD_BUS = BusBuilder.builder().build();

    // NeoForge's loading, once per JVM: blocks are registered before the items that read them.
    static {
        // Runs first, so anything the mod subscribes on MOD_BUS is in place when the registry
        // events are posted.
        new FertilizedDirtMod(MOD_BUS);
        // take() posts ItemCraftedEvent on this bus, so any handlers this class declares receive
        // it.
        NeoForge.EVENT_BUS.register(FertilizedDirtCraftingEvents.class);
        MOD_BUS.post(new RegisterEvent(Registries.BLOCK));
        MOD_BUS.post(new RegisterEvent(Registries.ITEM));
        MOD_BUS.post(new RegisterEvent(Registries.RECIPE_SERIALIZER));
    }

    /**
     * Returns what listeners added for that tab key; the tests expect the three tiers for Natural
     * Blocks and nothing for minecraft:search.
     */
    static List<Item> tab(ResourceLocation tabKey) {
        return MOD_BUS.post(new BuildCreativeModeTabContentsEvent(tabKey)).getEntries();
    }

    // Minecraft's data loading: the serializer named by the file's type builds the recipe.
    static CustomRecipe loadRecipe() {
        JsonObject json = readJson("data/fertilized/recipe/fertilized_dirt.json");
        // Throws ClassCastException if the named serializer has another type; an unregistered id
        // gives null and a NullPointerException in the next statement.
        SimpleCraftingRecipeSerializer<?> serializer = (SimpleCraftingRecipeSerializer<?>)
                Registries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString()));
        // Locale.ROOT upper-cases misc to MISC even under a Turkish default locale; a name with no
        // constant throws IllegalArgumentException.
        return serializer.factory().create(CraftingBookCategory.valueOf(json.get("category").getAsString().toUpperCase(Locale.ROOT)));
    }

    /**
     * The leading slash resolves from the classpath root, not from this class's package; a missing
     * resource gives a null stream and a NullPointerException.
     */
    static JsonObject readJson(String path) {
        return JsonParser.parseReader(new InputStreamReader(
                FertilizedDirtExample.class.getResourceAsStream("/" + path), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // A 3×3 grid: the centre item ringed by bone meal.
    static CraftingInput ring(Item center, int boneMealPerSlot) {
        // Slots run row by row, so index 4 is the centre and the other eight each get their own
        // bone-meal stack.
        List<ItemStack> grid = new ArrayList<>();
        for (int slot = 0; slot < 9; slot++) {
            grid.add(slot == 4 ? new ItemStack(center) : new ItemStack(Items.BONE_MEAL, boneMealPerSlot));
        }
        return new CraftingInput(3, 3, grid);
    }

    // Minecraft's crafting grid: EMPTY when the recipe does not match.
    static ItemStack craft(CustomRecipe recipe, CraftingInput grid) {
        // Level and provider are null; only a match reaches take, which changes the grid.
        return recipe.matches(grid, null) ? take(recipe.assemble(grid, null), grid) : ItemStack.EMPTY;
    }

    // The result slot: the crafted event, then one item taken from each non-empty slot.
    static ItemStack take(ItemStack result, CraftingInput grid) {
        // Posted before the shrink, so handlers see each stack at its full count.
        NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(result, grid));
        // Shrinks in place, so callers read the leftovers from the same grid; skipping empty
        // stacks keeps this step from going below zero.
        grid.items().stream().filter(stack -> !stack.isEmpty()).forEach(stack -> stack.shrink(1));
        return result;
    }

    // JEI: takes the plugin's calls, or a page's, and keeps what they give in order.
    static final class Jei extends GuiGraphics implements IRecipeCategoryRegistration, IRecipeRegistration,
            IRecipeCatalystRegistration, IGuiHelper, IRecipeLayoutBuilder, IRecipeSlotBuilder {
        /**
         * After of(): the category at 0, then the recipes (the tests expect tiers 1 to 3 at 1 to
         * 3), then the catalyst item and its recipe types; later draws onto this object append.
         */
        final List<Object> kept = new ArrayList<>();

        /**
         * One object serves all three registrations; categories go first so the category lands at
         * index 0, where page() reads it.
         */
        static Jei of() {
            Jei jei = new Jei();
            FertilizedDirtJeiPlugin plugin = new FertilizedDirtJeiPlugin();
            plugin.registerCategories(jei);
            plugin.registerRecipes(jei);
            plugin.registerRecipeCatalysts(jei);
            return jei;
        }

        // Lays out and draws a kept recipe with the kept category.
        Jei page(int recipe) {
            // A fresh Jei is both layout builder and graphics, so the returned list holds only
            // this recipe's slots, stacks and drawings; any other index fails the cast or is out
            // of range.
            Jei page = new Jei();
            FertilizedDirtJeiCategory category = (FertilizedDirtJeiCategory) this.kept.get(0);
            FertilizedDirtJeiRecipe shown = (FertilizedDirtJeiRecipe) this.kept.get(recipe);
            category.setRecipe(page, shown, null);
            category.draw(shown, null, page, 0, 0);
            return page;
        }

        @Override
        public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
            this.kept.addAll(List.of(recipeCategories));
        }

        @Override
        public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) {
            this.kept.addAll(recipes);
        }

        @Override
        public void addRecipeCatalyst(ItemLike ingredient, RecipeType<?>... recipeTypes) {
            this.kept.add(ingredient);
            this.kept.addAll(List.of(recipeTypes));
        }

        @Override
        public IJeiHelpers getJeiHelpers() {
            // IJeiHelpers declares one method, so a lambda fits; this is the enclosing Jei, so any
            // gui helper the category asks for is this object.
            return () -> this;
        }

        @Override
        public IDrawable createDrawableItemStack(ItemStack ingredient) {
            return drawable(ingredient);
        }

        @Override
        public IDrawable getRecipeArrow() {
            return drawable("arrow");
        }

        private static IDrawable drawable(Object shows) {
            // Records on the graphics it is drawn to, not on the Jei that made it, e.g. the arrow
            // drawn at 60,18 adds "arrow at 60,18"; any other GuiGraphics throws
            // ClassCastException.
            return (guiGraphics, x, y) -> ((Jei) guiGraphics).kept.add(shows + " at " + x + "," + y);
        }

        @Override
        public IRecipeSlotBuilder addInputSlot(int x, int y) {
            this.kept.add("in " + x + "," + y);
            // Returning itself puts the stacks added next right after their slot line, e.g. "in
            // 18,18" then "1 minecraft:dirt".
            return this;
        }

        @Override
        public IRecipeSlotBuilder addOutputSlot(int x, int y) {
            this.kept.add("out " + x + "," + y);
            return this;
        }

        /**
         * Backgrounds record nothing, so they shift no index the tests read.
         */
        @Override
        public IRecipeSlotBuilder setStandardSlotBackground() {
            return this;
        }

        @Override
        public IRecipeSlotBuilder setOutputSlotBackground() {
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack itemStack) {
            this.kept.add(itemStack);
            return this;
        }
    }

    public static void main(String[] args) {
        System.out.println("Natural Blocks: " + tab(CreativeModeTabs.NATURAL_BLOCKS) + ", serializer "
                + Registries.RECIPE_SERIALIZER.getKey(FERTILIZED_DIRT_RECIPE_SERIALIZER.get()));
        CraftingInput grid = ring(Items.DIRT, 10);
        System.out.println("Crafted " + craft(loadRecipe(), grid) + ", leaving " + grid.items());
        Jei jei = Jei.of();
        FertilizedDirtJeiCategory category = (FertilizedDirtJeiCategory) jei.kept.get(0);
        System.out.println("JEI: " + readJson("assets/fertilized/lang/en_us.json").get(category.getTitle().key()) + ", "
                + category.getWidth() + "x" + category.getHeight() + ", catalyst " + jei.kept.get(4));
        for (int recipe = 1; recipe <= 3; recipe++) {
            System.out.println(jei.page(recipe).kept);
        }
    }

    @Test
    void loadingBindsTheTiersAndTheSerializer() {
        // assertSame: the tier-2 item must wrap the very block object registered for tier 2.
        assertSame(FERTILIZED_DIRT_TIER_2.get(), ((BlockItem) FERTILIZED_DIRT_TIER_2_ITEM.get()).getBlock());
        assertSame(FERTILIZED_DIRT_RECIPE_SERIALIZER.get(), Registries.RECIPE_SERIALIZER.get(ResourceLocation.parse("fertilized:fertilized_dirt")));
    }

    @Test
    void onlyTheNaturalBlocksTabGetsTheTiers() {
        assertEquals("[fertilized:fertilized_dirt_tier_1, fertilized:fertilized_dirt_tier_2, fertilized:fertilized_dirt_tier_3][]",
                tab(CreativeModeTabs.NATURAL_BLOCKS) + "" + tab(ResourceLocation.parse("minecraft:search")));
    }

    @Test
    void ringsUpgradeATierAtTheFullCost() {
        CraftingInput grid = ring(Items.DIRT, 10);
        // Slot 3 is bone meal and slot 4 the centre: 10 per slot less tier 1's cost of 8 leaves 2,
        // and the dirt is used up.
        assertEquals("1 fertilized:fertilized_dirt_tier_1 [2 minecraft:bone_meal, 0 minecraft:dirt]",
                craft(loadRecipe(), grid) + " " + grid.items().subList(3, 5));
        // Tier 3 costs 32 per slot (4 << 3), so exactly 32 is expected to empty slot 0.
        grid = ring(FERTILIZED_DIRT_TIER_2_ITEM.get(), 32);
        assertEquals("1 fertilized:fertilized_dirt_tier_3 0", craft(loadRecipe(), grid) + " " + grid.getItem(0).getCount());
        // 15 is one short of tier 2's cost of 16, so no result is expected.
        assertTrue(craft(loadRecipe(), ring(FERTILIZED_DIRT_TIER_1_ITEM.get(), 15)).isEmpty());
        // A dirt result through take alone: only the one-per-slot removal is expected, 8 − 1 = 7.
        take(new ItemStack(Items.DIRT), grid = ring(Items.DIRT, 8));
        assertEquals(7, grid.getItem(0).getCount());
    }

    @Test
    void randomTicksBoostTheBlockAboveByChance() {
        // Only the state above POS is placed; the ticked states are not, and getValue reads the
        // one int that the state above stores.
        ServerLevel level = new ServerLevel();
        level.setBlock(POS.above(), FERTILIZED_DIRT_TIER_2.get().defaultBlockState().setValue(FarmBlock.MOISTURE, 3), 2);
        for (float value : new float[] {0.49f, 0.5f}) {
            FERTILIZED_DIRT_TIER_1.get().defaultBlockState().randomTick(level, POS, () -> value);
        }
        FERTILIZED_DIRT_TIER_3.get().defaultBlockState().randomTick(level, POS, () -> 0.99f);
        assertEquals(1, level.getBlockState(POS.above()).getValue(FarmBlock.MOISTURE));
    }

    @Test
    void moistureFollowsWaterRainAndTier() {
        ServerLevel level = new ServerLevel();
        // Expected: with no water or rain, tier 1 stays at 0 and stays tier 1, while tier 3
        // reaches 7 from 0.
        assertEquals(0, moisture(level, FERTILIZED_DIRT_TIER_1.get(), 0));
        assertSame(FERTILIZED_DIRT_TIER_1.get(), level.getBlockState(POS).getBlock());
        assertEquals(7, moisture(level, FERTILIZED_DIRT_TIER_3.get(), 0));
        // Water 5 blocks along x is not expected to count: tier 2 drops from 2 to 1. With rain,
        // the same setup reaches 7.
        level.setBlock(new BlockPos(5, 0, 0), Blocks.WATER.defaultBlockState(), 2);
        assertEquals(1, moisture(level, FERTILIZED_DIRT_TIER_2.get(), 2));
        level.setRaining(true);
        assertEquals(7, moisture(level, FERTILIZED_DIRT_TIER_2.get(), 2));
        // A scheduled tick with water at offset (-4, 1, 4), the default state (value 0) and a null
        // random source is expected to set 7.
        level = new ServerLevel();
        level.setBlock(new BlockPos(-4, 1, 4), Blocks.WATER.defaultBlockState(), 2);
        ((FertilizedDirtBlock) FERTILIZED_DIRT_TIER_1.get()).tick(FERTILIZED_DIRT_TIER_1.get().defaultBlockState(), level, POS, null);
        assertEquals(7, level.getBlockState(POS).getValue(FarmBlock.MOISTURE));
    }

    // Places the block with that moisture, random-ticks it and gives its moisture after.
    private static int moisture(ServerLevel level, Block block, int moisture) {
        // Flag 2 is Block.UPDATE_CLIENTS; every roll returns 1.0, past the [0, 1) range of
        // Minecraft's nextFloat.
        level.setBlock(POS, block.defaultBlockState().setValue(FarmBlock.MOISTURE, moisture), 2);
        level.getBlockState(POS).randomTick(level, POS, () -> 1.0f);
        return level.getBlockState(POS).getValue(FarmBlock.MOISTURE);
    }

    @Test
    void landingDealsPlainFallDamageAndKeepsTheBlock() {
        List<Object> damage = new ArrayList<>();
        ServerLevel level = new ServerLevel();
        moisture(level, FERTILIZED_DIRT_TIER_1.get(), 7);
        FERTILIZED_DIRT_TIER_1.get().fallOn(level, level.getBlockState(POS), POS, new Entity() {
            @Override
            public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
                return damage.addAll(List.of(fallDistance, multiplier, source));
            }
        }, 3.0f);
        damage.add(level.getBlockState(POS).getBlock());
        // The fall distance is expected unchanged with multiplier 1.0, and tier 1 is still
        // expected at POS; a fresh fall() source is equal because DamageSource is a record.
        assertEquals(List.of(3.0f, 1.0f, level.damageSources().fall(), FERTILIZED_DIRT_TIER_1.get()), damage);
    }

    @Test
    void jeiShowsEachTierAtItsFullCost() {
        Jei jei = Jei.of();
        FertilizedDirtJeiCategory category = (FertilizedDirtJeiCategory) jei.kept.get(0);
        // Drawn onto the plugin's own Jei, so the record lands at index 6, after the category,
        // three recipes, catalyst and recipe type.
        category.getIcon().draw(jei, 0, 0);
        assertEquals("[fertilized:jei_plugin, jei.fertilized.fertilized_dirt, 120, 54, fertilized:fertilized_dirt_tier_1, "
                + "minecraft:crafting_table, fertilized:fertilized_dirt, 1 fertilized:fertilized_dirt_tier_1 at 0,0]",
                List.of(new FertilizedDirtJeiPlugin().getPluginUid(), category.getTitle().key(), category.getWidth(), category.getHeight(),
                category.getRegistryName((FertilizedDirtJeiRecipe) jei.kept.get(1)), jei.kept.get(4), ((RecipeType<?>) jei.kept.get(5)).uid(), jei.kept.get(6)).toString());
        assertEquals("[in 18,18, 1 minecraft:dirt]", jei.page(1).kept.subList(8, 10).toString());
        for (int tier = 1; tier <= 3; tier++) {
            // Tier t costs 4 << t: 8, 16 and 32 bone meal for tiers 1 to 3, in the slot at 36,36.
            assertEquals("[in 36,36, " + (4 << tier) + " minecraft:bone_meal, out 94,18, 1 fertilized:fertilized_dirt_tier_" + tier
                    + ", arrow at 60,18]", jei.page(tier).kept.subList(16, 21).toString());
        }
    }
}
