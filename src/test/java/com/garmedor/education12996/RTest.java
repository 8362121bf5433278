/*
 * Reads every field of each nested class of R by reflection and checks that its top byte is 0x7f,
 * that each class uses a single type byte no other class uses, and that no id repeats anywhere.
 */
package com.garmedor.education12996;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    /** aapt ids are 0xPPTTEEEE: package 0x7f, one type byte per nested class, no id twice. */
    @Test
    public void idsFollowPackageTypeEntryRule() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> typeBytes = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package", 0x7f, id >>> 24);
                // For 0x7f010003, the shift gives 0x7f01 and the mask keeps type byte 0x01.
                typeBytes.add((id >>> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
            // A nested class with no fields leaves this set empty, so it also fails here.
            assertEquals(type.getSimpleName() + " type bytes " + typeBytes, 1, typeBytes.size());
            // Since the set holds exactly one byte, addAll returns false only when an earlier
            // class already claimed it.
            assertTrue(type.getSimpleName() + " shares a type byte", types.addAll(typeBytes));
        }
    }
}
