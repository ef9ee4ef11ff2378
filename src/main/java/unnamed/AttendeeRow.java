/*
 * Immutable attendee row whose equality and hash cover all four fields, id, email, relationship
 * and type, so two rows match only when every field matches.
 */
package unnamed;

public final class AttendeeRow {
  public final long id;
  public final String email;
  public final int relationship;
  public final int type;

  public AttendeeRow(int relationship, int type, long id, String email) {
    this.id = id;
    this.email = email;
    this.relationship = relationship;
    this.type = type;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AttendeeRow)) {
      return false;
    }
    AttendeeRow other = (AttendeeRow) o;
    // Calls email.equals on this row, so this row's email must be non-null or the comparison
    // throws NullPointerException.
    return id == other.id &&
      email.equals(other.email) &&
      relationship == other.relationship &&
      type == other.type;
  }

  @Override
  public int hashCode() {
    // Mixes id, then email, then relationship through HashMixer with multiplier 31. The type value
    // is added last without a further multiply.
    int result = HashMixer.hashString(Long.hashCode(id) * 31, 31, email);
    result = HashMixer.hashInt(relationship, result, 31);
    return Integer.hashCode(type) + result;
  }

  @Override
  public String toString() {
    return "AttendeeRow(id=" + id + ", email=" + email + ", relationship=" + relationship + ", type=" + type + ")";
  }
}
