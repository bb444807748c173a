package com.jw.smartcloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.LocationManager;
import android.view.View;

import com.jw.smartcloud.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Starts the app the way Android would (Robolectric is the host here): the stand-in server, then the manifest's
 * launcher activity through the real MyApp. Commands come from the arguments, else from standard input:
 * show | click TEXT-ID-or-DESCRIPTION [#N] | type HINT-or-ID TEXT | enter HINT-or-ID | pull TEXT-or-ID DY |
 * drag TEXT-or-ID FROM TO | allow | deny | pick FILE... | cancel | restart | fix LAT LNG | shot FILE.png | wait MS | back.
 * With none it shows the first screen and writes target/screen.png. After each command it prints the toasts shown and
 * the intents that no screen of the app takes, which Android hands to other apps.
 */
public class Launch {

    public static void main(String[] args) throws Exception {
        List<String> commands = new ArrayList<>();
        commands.addAll(Arrays.asList(args));
        if (commands.isEmpty() && System.in.available() > 0) {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            for (String line; (line = in.readLine()) != null; ) if (!line.trim().isEmpty()) commands.add(line.trim());
        }
        if (commands.isEmpty()) commands.addAll(Arrays.asList("show", "shot target/screen.png"));
        // the test below runs in Robolectric's own class loader, so the commands travel as a property
        System.setProperty("launch.commands", String.join("\n", commands));
        Result result = new JUnitCore().run(Request.method(App.class, "run"));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class App {
        @Test
        public void run() throws Exception {
            Host.startBackend();
            Host host = new Host();
            // as on a phone, GPS is on (the app still asks for the location permission)
            shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                    .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            host.start(SplashActivity.class);
            int toasts = 0, intents = 0;
            for (String command : System.getProperty("launch.commands").split("\n")) {
                System.out.println("> " + command);
                String[] parts = command.split(" ", 3);
                switch (parts[0]) {
                    case "show":
                        System.out.println("[" + host.top().getClass().getSimpleName() + "]");
                        for (String text : host.texts()) System.out.println("  " + text);
                        break;
                    case "click":
                        String[] nth = command.substring(6).split(" #(?=\\d+$)");
                        if (nth.length == 1) {
                            host.click(nth[0]);
                        } else { // the Nth of several alike, in the order show lists them
                            List<View> alike = host.views(nth[0]).stream().map(Host::tapped).filter(View::isClickable).distinct().collect(Collectors.toList());
                            if (alike.size() < Integer.parseInt(nth[1])) throw new AssertionError(alike.size() + " views '" + nth[0] + "' take a tap");
                            host.click(alike.get(Integer.parseInt(nth[1]) - 1));
                        }
                        break;
                    case "type":
                        host.type(parts[1], parts.length > 2 ? parts[2] : "");
                        break;
                    case "enter":
                        host.enter(command.substring(6));
                        break;
                    case "pull":
                        host.pull(host.view(parts[1]), Integer.parseInt(parts[2]));
                        break;
                    case "drag":
                        String[] rows = parts[2].split(" ");
                        host.drag(host.view(parts[1]), Integer.parseInt(rows[0]), Integer.parseInt(rows[1]));
                        break;
                    case "allow":
                    case "deny":
                        host.permit(parts[0].equals("allow"));
                        break;
                    case "pick":
                        host.pick(Arrays.stream(command.substring(5).split(" ")).map(n -> new File(n).getAbsoluteFile()).toArray(File[]::new));
                        break;
                    case "cancel":
                        host.answer(host.lastStarted(), Activity.RESULT_CANCELED, null);
                        break;
                    case "restart":
                        host.restart();
                        break;
                    case "fix":
                        Host.fix(Double.parseDouble(parts[1]), Double.parseDouble(parts[2]));
                        break;
                    case "wait":
                        host.waitUntil(() -> true);
                        Host.sleep(Long.parseLong(parts[1]));
                        Host.pass(Long.parseLong(parts[1])); // the screens' clock too (animations, delayed posts)
                        host.settle();
                        break;
                    case "back":
                        host.top().onBackPressed();
                        host.settle();
                        break;
                    case "shot":
                        shot(host, parts[1]);
                        System.out.println("  wrote " + parts[1]);
                        break;
                    default:
                        System.out.println("  unknown command");
                }
                // two seconds, the moment a phone takes to show what a command started (lists load, animations end)
                if (!Arrays.asList("show", "shot", "wait").contains(parts[0])) { // wait lets its own time pass
                    for (int i = 0; i < 20; i++) {
                        Host.pass(100);
                        host.settle();
                    }
                }
                List<android.widget.Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
                for (; toasts < shown.size(); toasts++) {
                    System.out.println("  toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
                }
                for (; intents < host.started.size(); intents++) {
                    Intent intent = host.started.get(intents);
                    if (intent.getComponent() != null) continue;
                    System.out.println("  hands on: " + intent.getAction() + (intent.getData() == null ? "" : " " + intent.getData())
                            + (intent.getType() == null ? "" : " " + intent.getType()));
                }
            }
            Host.stopBackend();
        }

        static void shot(Host host, String file) throws Exception {
            List<View> roots = host.roots();
            View main = roots.get(0);
            Bitmap bitmap = Bitmap.createBitmap(main.getWidth(), main.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            main.draw(canvas);
            for (View over : roots.subList(1, roots.size())) {
                canvas.drawColor(Color.argb(120, 0, 0, 0));
                canvas.save();
                canvas.translate((main.getWidth() - over.getWidth()) / 2f, (main.getHeight() - over.getHeight()) / 2f);
                over.draw(canvas);
                canvas.restore();
            }
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
