package unnamed;

import java.io.IOException;
import java.util.Locale;

public final class SqliteConnectionWrapper implements StatementConnection {
   public final DatabaseWrapper connection;

   public SqliteConnectionWrapper(DatabaseWrapper connection) {
      super();
      this.connection = connection;
   }

   @Override  // unnamed.StatementConnection
   public final void close() throws IOException {
      this.connection.close();
   }

   @Override  // unnamed.StatementConnection
   public final boolean isOpen() {
      return this.connection.isOpen();
   }

   @Override  // unnamed.StatementConnection
   public final SqlStatement compileStatement(String sql) {
      SqlStatement statement;
      DatabaseWrapper db = this.connection;
      // A closed connection is reported with code 21. If report returns, throw null raises
      // NullPointerException, so no statement is built.
      if(!db.isOpen()) {
         AnimationSpecBase.report(21, "connection is closed");
         throw null;
      }

      // The text is trimmed and upper-cased with Locale.ROOT so the device locale cannot change
      // the letters compared below.
      String normalized = TextMatcher.trim(sql).toString().toUpperCase(Locale.ROOT);
      // Skip leading whitespace and SQL comments to find where the statement starts
      int limit = normalized.length() - 2;
      int start;
      found: {
         if(limit >= 0) {
            start = 0;
            scan: while(start < limit) {
               char c = normalized.charAt(start);
               // Characters at or below 32 (space and control codes) are skipped by the start++ at
               // the loop's end.
               if(NumberCompare.compare(c, 32) > 0) {
                  if(c != '-') {
                     if(c == '/') {
                        int pos = start + 1;
                        // A block comment: the search finds each '*' until one is followed by '/',
                        // then resumes two past that '*'. With no '*' left, the scan ends and
                        // start becomes -1.
                        if(normalized.charAt(pos) == '*') {
                           int next;
                           do {
                              pos++;
                              pos = TextMatcher.indexOfChar(normalized, '*', pos, 4);
                              if(pos < 0) {
                                 break scan;
                              }
                              next = pos + 1;
                           } while(next < limit && normalized.charAt(next) != '/');
                           start = pos + 2;
                           continue;
                        }
                     }
                     break found;
                  }
                  // A single '-' counts as statement text. For "--" the scan jumps to the next
                  // newline: in "-- x\nSELECT 1" start goes 2, then 4, then 5, where the 'S' ends
                  // the scan.
                  if(normalized.charAt(start + 1) != '-') {
                     break found;
                  }
                  start += 2;
                  start = TextMatcher.indexOfChar(normalized, '\n', start, 4);
                  if(start < 0) {
                     break;
                  }
               }
               start++;
            }
         }
         // Reached when the scan ends without a significant character, including text too short to
         // scan.
         start = -1;
      }

      String prefix;
      // The prefix holds at most three characters, such as "SEL" in the example above. When no
      // start was found it stays null and a plain DefaultStatement is built.
      if(start >= 0 && start <= normalized.length()) {
         prefix = normalized.substring(start, Math.min(start + 3, normalized.length()));
      }
      else {
         prefix = null;
      }

      TransactionType type = null;
      SqliteConstants.Journal.Mode journalMode = null;
      if(prefix == null) {
         statement = new DefaultStatement(db, sql);
      }
      else {
         // The prefix's hash selects a case, and equals confirms the match before a
         // TransactionType is set. The first case further chooses between exclusive, immediate and
         // deferred by testing the normalized text.
         switch(prefix.hashCode()) {
            case 65636: 
               if(prefix.equals("")) {
                  if(TextMatcher.startsWith(normalized, "EXCLUSIVE", false)) {
                     type = TransactionType.BEGIN_EXCLUSIVE;
                  }
                  else if(TextMatcher.startsWith(normalized, "IMMEDIATE", false)) {
                     type = TransactionType.BEGIN_IMMEDIATE;
                  }
                  else {
                     type = TransactionType.BEGIN_DEFERRED;
                  }
               }
               break;
            case 66913: 
               if(prefix.equals("")) {
                  type = TransactionType.END;
               }

               break;
            case 68795: 
               if(prefix.equals("END")) {
                  type = TransactionType.END;
               }

               break;
            case 81327: 
               if(prefix.equals("")) {
                  if(!TextMatcher.startsWith(normalized, "", false)) {
                     type = TransactionType.ROLLBACK;
                  }
               }

               break;
         }

         if(type != null) {
            // Statements that get a transaction type are wrapped with that type and the argument
            // 2.
            statement = new DefaultStatement(db, sql, type, 2);
         }
         else {
            if(prefix.equals("")) {
               String lower = normalized.toLowerCase(Locale.ROOT);
               // The text after the 12-character "journal_mode" key must begin with "=" for
               // Mode.SET. For example, "journal_mode=wal" leaves "=wal".
               int keyIndex = TextMatcher.indexOfString(lower, "journal_mode", 0, false, 6);
               if(TextMatcher.startsWith(keyIndex == -1 ? "" : lower.substring(12 + keyIndex, lower.length()), "=", false)) {
                  journalMode = SqliteConstants.Journal.Mode.SET;
               }
            }

            if(journalMode != null) {
               statement = new DefaultStatement(db, sql, new PragmaStatement(db, sql), 0);
            }
            else {
               int hash = prefix.hashCode();
               if(hash == 79487 ? !prefix.equals("") : (hash != 81978 ? hash != 85954 || !prefix.equals("") : !prefix.equals(""))) {
                  statement = new DefaultStatement(db, sql);
               }
               else {
                  statement = new PragmaStatement(db, sql);
               }
            }
         }
      }

      return statement;
   }
}
