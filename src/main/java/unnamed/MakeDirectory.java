package unnamed;

public final class MakeDirectory extends WallpaperUi {
   public String path;

   @Override
   public final String describe() {
      String path = this.path;
      CommandValidator.validatePath(path);
      return "mkdir -p ".concat(path);
   }

   @Override
   public final boolean equals(Object other) {
      boolean same = true;
      if (this != other) {
         if (other instanceof MakeDirectory command && this.path.equals(command.path)) {
            return true;
         }

         return false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // Equality and hashing use only path, so path must be non-null.
      return this.path.hashCode();
   }

   @Override
   public final String toString() {
      return Errors.format(new StringBuilder("MakeDirectory(path="), this.path, ')');
   }
}
