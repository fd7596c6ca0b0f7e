/*
 * Runs as one Robolectric test: it starts the shared backend, copies Device.settings() into system
 * properties after creating the Device, launches the app, then reads commands from the script file
 * or standard input. Each line other than blank or # lines is echoed, dispatched to Device by its
 * first word, and followed by the screen description. A command's RuntimeException is printed and
 * the device settled; quit ends the run.
 */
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
import java.util.LinkedHashMap;
import java.util.Map;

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
        // 启动命令的 -D 设置在新进程里保留
        Map<String, String> given = Device.settings();
        Device device = new Device();
        for (Map.Entry<String, String> setting : given.entrySet()) {
            System.setProperty(setting.getKey(), setting.getValue());
        }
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
            int n = words.length > 2 && words[2].matches("\\d{1,9}") ? Integer.parseInt(words[2]) : 0;
            try {
                switch (words[0]) {
                    case "start":
                        Map<String, String> extras = new LinkedHashMap<>();
                        for (String extra : line.split("\\s+")) {
                            if (extra.contains("=")) {
                                extras.put(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
                            }
                        }
                        device.start(words[1], extras);
                        break;
                    case "tap":
                        device.tap(words[1], n);
                        break;
                    case "hold":
                        device.hold(words[1], n);
                        break;
                    case "slide":
                        device.slide(words[1], n);
                        break;
                    case "enter":
                        device.enter(words[1]);
                        break;
                    case "scroll":
                        device.scroll(words[1]);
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
                        System.out.println("commands: start ACTIVITY [KEY=VALUE ...] | tap ID [N] | type ID TEXT | item ID N"
                                + " | hold ID N | slide ID N | enter ID | scroll ID | im FROM TEXT | push TYPE TEXT | open | back | shot FILE | quit");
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
