package unnamed

/** Visits the nodes of a document tree, one method for each kind of node. */
interface NodeVisitor<R, D> {
    /**
     * There is one method for each node class below. A new node class needs a method here and in
     * every visitor.
     */
    fun visitClassDescriptor(node: ClassDescriptor9, data: D): R
    fun visitImageNode(node: ImageNodeData, data: D): R
    fun visitLink(node: LinkNodeData, data: D): R
    fun visitTable(node: TableNodeData, data: D): R
    fun visitTypeParameter(node: TypeParameter8, data: D): R
    fun visitButton(node: ButtonNode, data: D): R
    fun visitFrame(node: FrameNode8, data: D): R
    fun visitScript(node: ScriptNode8, data: D): R
    fun visitBlock(node: BlockNode, data: D): R
    fun visitParagraph(node: ParagraphNode8, data: D): R
    fun visitHeading(node: HeadingNode8, data: D): R
    fun visitFooter(node: FooterNode8, data: D): R
    fun visitModuleDescriptor(node: ModuleDescriptor9, data: D): R
}

/** A node of a document tree. */
abstract class NodeBase8

/** A node that holds other nodes. */
open class ContainerNode7 : NodeBase8()

/** A block-level node. */
open class BlockNode : NodeBase8()

/**
 * These classes hold no state, so visitors can tell them apart only by their type.
 */
class ClassDescriptor9 : NodeBase8()
class ImageNodeData : ContainerNode7()
class LinkNodeData : NodeBase8()
class TableNodeData : NodeBase8()
class TypeParameter8 : NodeBase8()
class ButtonNode : BlockNode()
class FrameNode8 : NodeBase8()
class ScriptNode8 : ContainerNode7()
class ParagraphNode8 : BlockNode()
class HeadingNode8 : NodeBase8()
class FooterNode8 : BlockNode()
class ModuleDescriptor9 : NodeBase8()
