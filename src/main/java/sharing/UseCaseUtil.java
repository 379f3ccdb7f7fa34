/*
 * Lists the capture types a use case stands for, looking through a sharing use case to its
 * children.
 */
package sharing;

import java.util.ArrayList;
import java.util.List;

import core.CaptureUseCase;

/** A use case whose one stream is shared by its children. */
public class UseCaseUtil extends CaptureUseCase {
    public final List<CaptureUseCase> children = new ArrayList<>();

    public static ArrayList getCaptureTypes(CaptureUseCase useCase) {
        ArrayList types = new ArrayList<>();
        // A sharing use case gives one entry per child in child order, duplicates included, and an
        // empty list with no children. Any other use case gives just its own type.
        if (useCase instanceof UseCaseUtil) {
            for (CaptureUseCase child : ((UseCaseUtil) useCase).children) {
                types.add(child.captureType);
            }
        } else {
            types.add(useCase.captureType);
        }
        return types;
    }
}
