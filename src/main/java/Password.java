/*
 * Builds a random password from a fixed character set, copies it to the system clipboard and
 * prints it without a trailing newline. main reads the optional length, the constructor does all
 * the work, and main then exits the process.
 */
import java.awt.Frame;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.security.SecureRandom;

class Password extends Frame implements ClipboardOwner {
  private static final SecureRandom RANDOM = new SecureRandom();

  public static void main ( String args[] ) { 
    int passwordLength = 8; 
    if ( args.length > 0 ) {
      try {
        // A non-numeric argument prints usage and stops; a negative number is accepted and yields
        // an empty password.
        passwordLength = Integer.parseInt ( args[0] );
      } catch ( Exception e ) {
        System.out.println ( "\nUsage: Password [password length]" );
        System.out.println ( "If a password length is not specified, Password generates an 8 " +  "character password."  );
        return;
      }
    }
    new Password ( passwordLength );
    System.exit ( 0 );
  } 

  Password ( int passwordLength ) {
  	String passwordString = generatePassword ( passwordLength );
    
	// copy the password to the system clipboard and echo it
	StringSelection initText = new StringSelection ( passwordString );
	getToolkit().getSystemClipboard().setContents ( initText, this );
    System.out.print ( passwordString );
  }
  /**
   * Nothing is kept to release when another program replaces the clipboard contents.
   */
  public void lostOwnership( Clipboard clip, Transferable trans ) { }

  char getLetter() { 
    String letters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ" + 
                     "0123456789`~!@#$%^&*()[{]}\\|-_/?=+" ;
    // The bound is the set's size, so each call picks one character uniformly and independently of
    // earlier calls.
    return letters.charAt ( RANDOM.nextInt ( letters.length() ) );
  }

  String generatePassword ( int length ) {
  	StringBuffer sb = new StringBuffer();
  	// A length of zero or less skips the loop and returns an empty string.
  	for ( int i = 0; i < length; i++ ) {
  	  sb.append ( getLetter() );
  	}
  	return new String ( sb ); 	
  } 
}
