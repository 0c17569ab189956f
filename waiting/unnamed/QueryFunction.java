package unnamed;

/**
 * Runs a query, binds it with the mapper and reads the first row.
 */
public final class QueryFunction implements Invokable {
   /**
    * Picks the row reader or a count. Ids 1, 3 and 5, and any id above 6, return a count.
    */
   public final int caseId;
   public final String sql;
   public final QueryMapper mapper;

   public QueryFunction(String sql, QueryMapper mapper, int caseId) {
      this.caseId = caseId;
      this.sql = sql;
      this.mapper = mapper;
   }

   public QueryFunction(String sql, QueryMapper mapper, SqlQuery query, int caseId) {
      this.caseId = caseId;
      this.sql = sql;
      this.mapper = mapper;
   }

    @Override
   public final Object invoke(Object value) {
       try {
           long count;
           switch (this.caseId) {
               case 0:
                   {
                       // The binder fills the parameters before the first step. Only the first row
                       // is read, and no row gives null.
                       SqlStatement stmt = ((SqlConnection) value).compileStatement(this.sql);
                       try {
                           ((BindCallback) this.mapper.binder).invoke(stmt);
                           return stmt.step() ? AccountDao2.readAccount(stmt) : null;
                       } finally {
                           // The statement is closed on every path, including when binding or
                           // reading throws.
                           stmt.close();
                       }
                   }
               case 1:
                   {
                       SqlStatement stmt = ((SqlConnection) value).compileStatement(this.sql);
                       try {
                           ((BindCallback) this.mapper.binder).invoke(stmt);
                           // A count case reads column 0 of the first row. No row gives 0, not
                           // null, and the count is returned boxed as a Long.
                           count = stmt.step() ? stmt.getLong(0) : 0L;
                       } finally {
                           stmt.close();
                       }
                       break;
                   }
               case 2:
                   {
                       SqlStatement stmt = ((SqlConnection) value).compileStatement(this.sql);
                       try {
                           ((BindCallback) this.mapper.binder).invoke(stmt);
                           return stmt.step() ? CredentialListFragment.readRow(stmt) : null;
                       } finally {
                           stmt.close();
                       }
                   }
               case 3:
                   {
                       SqlStatement stmt = ((SqlConnection) value).compileStatement(this.sql);
                       try {
                           ((BindCallback) this.mapper.binder).invoke(stmt);
                           count = stmt.step() ? stmt.getLong(0) : 0L;
                       } finally {
                           stmt.close();
                       }
                       break;
                   }
               case 4:
                   {
                       SqlStatement stmt = ((SqlConnection) value).compileStatement(this.sql);
                       try {
                           ((BindCallback) this.mapper.binder).invoke(stmt);
                           return stmt.step() ? TagDao.readTag(stmt) : null;
                       } finally {
                           stmt.close();
                       }
                   }
               case 5:
                   {
                       SqlStatement stmt = ((SqlConnection) value).compileStatement(this.sql);
                       try {
                           ((BindCallback) this.mapper.binder).invoke(stmt);
                           count = stmt.step() ? stmt.getLong(0) : 0L;
                       } finally {
                           stmt.close();
                       }
                       break;
                   }
               case 6:
                   {
                       SqlStatement stmt = ((SqlConnection) value).compileStatement(this.sql);
                       try {
                           ((BindCallback) this.mapper.binder).invoke(stmt);
                           return stmt.step() ? TemplateDao.readTemplate(stmt) : null;
                       } finally {
                           stmt.close();
                       }
                   }
               default:
                   {
                       SqlStatement stmt = ((SqlConnection) value).compileStatement(this.sql);
                       try {
                           ((BindCallback) this.mapper.binder).invoke(stmt);
                           count = stmt.step() ? stmt.getLong(0) : 0L;
                       } finally {
                           stmt.close();
                       }
                       break;
                   }
           }
           return count;
       } catch (Throwable throwable) {
           // Failures are rethrown unchanged, without wrapping.
           throw rethrow$(throwable);
       }
   }

    /**
     * Rethrows the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
