/*
 * Uses reflection to check two resource id tables. One test requires every constant in the
 * library's nested classes to exist, with the same class name, field name and value, in the game's
 * table. The other requires the game's table to be non-empty, with each id held by one field only.
 * It also requires all ids within a nested class to share their upper 16 bits, and no two classes
 * to share them.
 */
package com.ixmevan.lklink91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ResourceTablesTest {

    /**
     * Matches on simple name and returns null when there is no match, which the calling test turns
     * into a failed assertion.
     */
    private static Class<?> nestedClass(Class<?> table, String name) {
        for (Class<?> type : table.getDeclaredClasses()) {
            if (type.getSimpleName().equals(name)) {
                return type;
            }
        }
        return null;
    }

    @Test
    public void libraryTableAgreesWithGameTable() throws Exception {
        Class<?>[] libraryTypes = com.nd.commplatform.activity1.R.class.getDeclaredClasses();
        assertTrue("the library's table has no nested classes", libraryTypes.length > 0);
        for (Class<?> libraryType : libraryTypes) {
            Class<?> gameType = nestedClass(R.class, libraryType.getSimpleName());
            assertNotNull("the game's table has no class " + libraryType.getSimpleName(), gameType);
            for (Field libraryField : libraryType.getDeclaredFields()) {
                String name = libraryType.getSimpleName() + "." + libraryField.getName();
                Field gameField;
                try {
                    gameField = gameType.getDeclaredField(libraryField.getName());
                } catch (NoSuchFieldException e) {
                    throw new AssertionError("the game's table lacks " + name);
                }
                // getInt(null) reads a static field's value; both fields must be static
                // int-compatible or the reflective call throws.
                assertEquals(name, libraryField.getInt(null), gameField.getInt(null));
            }
        }
    }

    @Test
    public void gameTableHoldsEachIdOnceWithOneTypePartPerClass() throws Exception {
        Map<Integer, String> idOwners = new HashMap<>();
        Map<Integer, String> typePartOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typePart = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                String owner = idOwners.put(id, name);
                assertNull(String.format("0x%08x is both %s and %s", id, owner, name), owner);
                // The first field of each class fixes that class's type part; every later field in
                // the class is compared against it.
                if (typePart == null) {
                    // The unsigned shift keeps the high half positive, e.g. 0x7f030001 gives
                    // 0x7f03.
                    typePart = id >>> 16;
                    String otherType = typePartOwners.put(typePart, type.getSimpleName());
                    assertNull(String.format("type part 0x%04x is both %s and %s",
                            typePart, otherType, type.getSimpleName()), otherType);
                }
                assertEquals(name + " type part", (int) typePart, id >>> 16);
            }
        }
        // Without this check, a table with no ids would pass vacuously.
        assertFalse("the game's table holds no ids", idOwners.isEmpty());
    }
}
