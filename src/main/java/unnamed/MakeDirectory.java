/*
 * Builds a shell command that creates a directory and any missing parents, and compares commands
 * by path.
 */
package unnamed;

public final class MakeDirectory extends WallpaperUi {
   public String path;

   public MakeDirectory(String path) {
      this.path = path;
   }

   @Override
   public final String describe() {
      String path = this.path;
      // The path is validated before the command text is built, so whatever validatePath does with
      // a bad path happens before any string is returned.
      CommandValidator.validatePath(path);
      // For example, the path /data/x gives "mkdir -p /data/x".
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
      return this.path.hashCode();
   }

   @Override
   public final String toString() {
      return StringUtils.finish(new StringBuilder("MakeDirectory(path="), this.path, ")");
   }
}
