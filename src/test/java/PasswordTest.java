/*
 * Tests a password generator by capturing what it prints: a separate JVM checks the default
 * 8-character output, an in-process call checks a 12-character password against the system
 * clipboard, and a non-numeric argument must print usage text.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class PasswordTest {
  /**
   * Swaps System.out for an in-memory stream and restores it in finally, so a throwing task cannot
   * leave output redirected.
   */
  private static String printed ( Runnable run ) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream old = System.out;
    System.setOut ( new PrintStream ( out, true ) );
    try {
      run.run();
    } finally {
      System.setOut ( old );
    }
    return out.toString();
  }

  @Test
  public void makesPasswordAndCopiesIt() throws Exception {
    // Stderr is merged into stdout, so any error text breaks the length check.
    Process p = new ProcessBuilder ( System.getProperty ( "java.home" ) + "/bin/java",
        "-cp", "target/classes", "Password" ).redirectErrorStream ( true ).start();
    String child = new String ( p.getInputStream().readAllBytes() );
    assertEquals ( 0, p.waitFor() );
    assertEquals ( child, 8, child.length() );

    String password = printed ( () -> new Password ( 12 ) );
    assertEquals ( 12, password.length() );
    // Reading the system clipboard needs a non-headless AWT environment.
    assertEquals ( password, Toolkit.getDefaultToolkit().getSystemClipboard()
        .getData ( DataFlavor.stringFlavor ) );
  }

  @Test
  public void printsUsageWhenLengthIsNotANumber() {
    assertEquals ( "\nUsage: Password [password length]\nIf a password length is not specified, "
        + "Password generates an 8 character password.\n",
        printed ( () -> Password.main ( new String[] { "abc" } ) ) );
  }
}
