/*
 * A parse node made of a first group followed by a list of alternatives. parseFirst delegates to
 * first alone, while parseAll collects first's result and then each alternative's, in list order,
 * into a frozen ParsedGroup of kind DEFAULT. equals and hashCode cover both fields; toString shows
 * only the alternatives.
 */
package unnamed;

import java.util.ArrayList;

public final class AlternativesParsing implements ChildNode {

    public final GroupNode first;
    public final ArrayList alternatives;

    public AlternativesParsing(
            final GroupNode first,
            final ArrayList alternatives
    ) {
        this.first = first;
        this.alternatives = alternatives;
    }

    @Override
    public final ParseResult parseFirst() {
        return first.parseFirst();
    }

    @Override
    public final ParsedGroup parseAll() {
        CollectorList collector = ListUtils.create();
        collector.add(first.parseAll());
        ArrayList list = alternatives;

        // Each element is cast to TreeNode, so any other element type throws ClassCastException
        // during parseAll.
        for (Object tail : list) {
            collector.add(((TreeNode)tail).parseAll());
        }
        return new ParsedGroup(
                ParseKind.DEFAULT,
                ListUtils.freeze(collector)
        );
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equalsResult;
        if (obj instanceof AlternativesParsing) {
            AlternativesParsing parsing = (AlternativesParsing) obj;
            GroupNode firstObj = parsing.first;
            if (!this.first.equals(firstObj)) {
                equalsResult = false;
            } else if (this.alternatives.equals(parsing.alternatives)) {
                equalsResult = true;
            } else {
                equalsResult = false;
            }
        } else {
            equalsResult = false;
        }

        return equalsResult;
    }

    @Override
    public final int hashCode() {
        // Equal to first.hashCode() * 31 + alternatives.hashCode(), consistent with equals
        // comparing both fields.
        return this.alternatives.hashCode() +
                this.first.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "AlternativesParsing(" + this.alternatives + ')';
    }

}
