package com.example.jczp.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The phone session that Phone runs under Robolectric: launches the app and carries out the
 * commands, one per line, printing the foreground screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneRun {

    @Test
    public void run() throws Exception {
        Backend.shared();
        Device device = new Device();
        device.launch();
        System.out.print(device.describe());
        String script = System.getProperty("phone.script");
        BufferedReader in = new BufferedReader(new InputStreamReader(
                script == null ? System.in : new FileInputStream(script), StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] words = line.split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "tap":
                        device.tap(words[1]);
                        break;
                    case "type":
                        device.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "item":
                        device.item(words[1], Integer.parseInt(words[2]));
                        break;
                    case "im":
                        device.im(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "push":
                        device.push(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "open":
                        device.open();
                        break;
                    case "back":
                        device.back();
                        break;
                    case "shot":
                        device.shot(words[1]);
                        System.out.println("(screenshot written to " + words[1] + ")");
                        break;
                    case "quit":
                        return;
                    default:
                        System.out.println("commands: tap ID | type ID TEXT | item ID N | im FROM TEXT | push TYPE TEXT | open | back | shot FILE | quit");
                        continue;
                }
            } catch (RuntimeException e) {
                System.out.println("(failed: " + e + ")");
                device.settle();
            }
            System.out.print(device.describe());
        }
    }
}
