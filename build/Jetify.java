// Rewrites a support-library-era AAR to AndroidX with the served Jetifier (ucrop 2.2.0 is built on android.support).
// Run by build/aapt.sh as a single-file program: java -cp <jetifier jars> build/Jetify.java in.aar out.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

public class Jetify {
  @SuppressWarnings("deprecation")
  public static void main(String[] args) {
    Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
        false, false, true, false, false, null);
    p.transform(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), false);
  }
}
