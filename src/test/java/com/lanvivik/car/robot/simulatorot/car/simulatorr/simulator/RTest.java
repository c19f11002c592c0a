/*
 * Checks that every field of every nested class of R, as id, package, type and name, appears in
 * the resource table that aapt dumps from the built simulator APK.
 */
package com.lanvivik.car.robot.simulatorot.car.simulatorr.simulator;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {

    @Test
    public void everyIdNamesItsPackagedResource() throws Exception {
        // Merging stderr into stdout lets one stream be read in full, so aapt cannot block on an
        // unread error pipe.
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/simulator.apk").redirectErrorStream(true).start();
        String table = new String(aapt.getInputStream().readAllBytes());
        aapt.waitFor();
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // A field with value 0x7f020001 in nested class drawable yields "0x7f020001
                // <package>:drawable/<field>:", with the id padded to eight hex digits.
                String entry = String.format("0x%08x %s:%s/%s:", field.getInt(null), R.class.getPackageName(), type.getSimpleName(), field.getName());
                assertTrue(entry + " is not packaged", table.contains(entry));
            }
        }
    }
}
